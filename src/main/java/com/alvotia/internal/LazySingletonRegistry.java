package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds only static members and is abstract, so it is never instantiated. All of its work happens
 * once, during class initialization. The first read of any field here runs every field initializer
 * and every static block below, top to bottom in textual order, before that read returns.
 */
public abstract class LazySingletonRegistry {
    /**
     * Reading X.INSTANCE on each line also triggers initialization of class X if it has not
     * already happened. So the order of these lines is also the order in which those classes first
     * initialize. Moving a line moves that step relative to every other line.
     */
    public static final Lazy lazyARS = LazyKt.lazy(ARS.INSTANCE);
    /**
     * This entry reads a member named instance, not INSTANCE as every other line does. It still
     * initializes TagStringSupplier at this point in the sequence. The field name also drops the
     * lazy prefix the others use.
     */
    public static final Lazy tagStringSupplier = LazyKt.lazy(TagStringSupplier.INSTANCE);
    public static final Lazy lazyEd = LazyKt.lazy(Ed.INSTANCE);
    public static final Lazy lazyFWK = LazyKt.lazy(FWK.INSTANCE);
    public static final Lazy lazyGcs = LazyKt.lazy(gcs.INSTANCE);
    public static final Lazy lazyY3 = LazyKt.lazy(Y3.INSTANCE);
    public static final Lazy decodeProviderZeta = LazyKt.lazy(DecodeProviderZeta.INSTANCE);
    public static final Lazy lazyEc = LazyKt.lazy(Ec.INSTANCE);
    /**
     * Fields are public static final, so callers bind to them by name. Renaming or removing one
     * changes this class's API, while adding one only adds another step to initialization.
     */
    public static final Lazy lazyEmptyBytesDecoderOne = LazyKt.lazy(EmptyBytesDecoderOne.INSTANCE);
    public static final Lazy lazyEn = LazyKt.lazy(en.INSTANCE);
    public static final Lazy lazyBytesDecodeProviderC = LazyKt.lazy(BytesDecodeProviderC.INSTANCE);
    public static final Lazy lazyDecodeProviderEta = LazyKt.lazy(DecodeProviderEta.INSTANCE);
    public static final Lazy lazyEmptyDecodeSupplierUv = LazyKt.lazy(EmptyDecodeSupplierUv.INSTANCE);
    public static final Lazy lazyE9 = LazyKt.lazy(E9.INSTANCE);
    public static final Lazy lazySignatureKeySupplier = LazyKt.lazy(SignatureKeySupplier.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierC3 = LazyKt.lazy(EmptyBytesSupplierC3.INSTANCE);
    public static final Lazy lazyEmptyNonceSupplierB = LazyKt.lazy(EmptyNonceSupplierB.INSTANCE);
    public static final Lazy lazyNameValueSupplier = LazyKt.lazy(NameValueSupplier.INSTANCE);
    public static final Lazy lazyYe = LazyKt.lazy(Ye.INSTANCE);
    public static final Lazy lazyDecodedTextSupplierT = LazyKt.lazy(DecodedTextSupplierT.INSTANCE);
    public static final Lazy lazySl = LazyKt.lazy(Sl.INSTANCE);
    public static final Lazy lazyEmptyBytesDecoderSeventeen = LazyKt.lazy(EmptyBytesDecoderSeventeen.INSTANCE);
    public static final Lazy lazyEmptyDigestSupplierJ = LazyKt.lazy(EmptyDigestSupplierJ.INSTANCE);
    public static final Lazy lazyDecodedTextSupplierI = LazyKt.lazy(DecodedTextSupplierI.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierE2 = LazyKt.lazy(EmptyBytesSupplierE2.INSTANCE);
    public static final Lazy lazyJh = LazyKt.lazy(jh.INSTANCE);
    public static final Lazy lazyLn = LazyKt.lazy(ln.INSTANCE);
    public static final Lazy lazyDecodedTextSupplierQ = LazyKt.lazy(DecodedTextSupplierQ.INSTANCE);
    public static final Lazy lazyBD8 = LazyKt.lazy(BD8.INSTANCE);
    public static final Lazy lazyLW = LazyKt.lazy(LW.INSTANCE);
    public static final Lazy lazyS1I = LazyKt.lazy(S1I.INSTANCE);
    public static final Lazy lazyT39 = LazyKt.lazy(T39.INSTANCE);
    public static final Lazy lazyRg4 = LazyKt.lazy(Rg4.INSTANCE);
    public static final Lazy lazyCeD = LazyKt.lazy(ceD.INSTANCE);
    public static final Lazy lazyEmptyDigestSupplierD = LazyKt.lazy(EmptyDigestSupplierD.INSTANCE);
    public static final Lazy lazyW6Y = LazyKt.lazy(w6Y.INSTANCE);
    public static final Lazy lazyBytesDecodeProviderA = LazyKt.lazy(BytesDecodeProviderA.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierG = LazyKt.lazy(EmptyByteSupplierG.INSTANCE);
    public static final Lazy lazyEmptyInputSaltSupplier = LazyKt.lazy(EmptyInputSaltSupplier.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierAlpha2 = LazyKt.lazy(EmptyBytesSupplierAlpha2.INSTANCE);
    public static final Lazy lazyFZ = LazyKt.lazy(FZ.INSTANCE);
    public static final Lazy lazyEmptyBytesProviderTen = LazyKt.lazy(EmptyBytesProviderTen.INSTANCE);
    public static final Lazy lazyBytesDecodeProviderB = LazyKt.lazy(BytesDecodeProviderB.INSTANCE);
    public static final Lazy lazyByteDecodeSupplierB = LazyKt.lazy(ByteDecodeSupplierB.INSTANCE);
    public static final Lazy lazyFS = LazyKt.lazy(fS.INSTANCE);
    public static final Lazy lazyEmptyBytesProviderH = LazyKt.lazy(EmptyBytesProviderH.INSTANCE);
    public static final Lazy lazySeedBytesSupplier = LazyKt.lazy(SeedBytesSupplier.INSTANCE);
    public static final Lazy lazyByteDecoderSupplierId = LazyKt.lazy(ByteDecoderSupplierId.INSTANCE);
    public static final Lazy lazyEmptyBytesLambdaD = LazyKt.lazy(EmptyBytesLambdaD.INSTANCE);
    public static final Lazy lazyEmptyBytesDecoderFourteen = LazyKt.lazy(EmptyBytesDecoderFourteen.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierHJ = LazyKt.lazy(EmptyBytesSupplierHJ.INSTANCE);
    public static final Lazy lazyMAQ = LazyKt.lazy(MAQ.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierK = LazyKt.lazy(EmptyByteSupplierK.INSTANCE);
    public static final Lazy lazyG5C = LazyKt.lazy(G5C.INSTANCE);
    public static final Lazy lazyMikeBytesSupplier = LazyKt.lazy(MikeBytesSupplier.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierNu = LazyKt.lazy(EmptyBytesSupplierNu.INSTANCE);
    public static final Lazy lazyHRN = LazyKt.lazy(HRN.INSTANCE);
    public static final Lazy lazyKeyBytesProvider = LazyKt.lazy(KeyBytesProvider.INSTANCE);
    public static final Lazy lazyEmptyDecodeSupplierL = LazyKt.lazy(EmptyDecodeSupplierL.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierFive = LazyKt.lazy(EmptyBytesSupplierFive.INSTANCE);
    public static final Lazy lazyCB = LazyKt.lazy(cB.INSTANCE);
    public static final Lazy lazyDO = LazyKt.lazy(DO.INSTANCE);
    public static final Lazy lazyEVI = LazyKt.lazy(EVI.INSTANCE);
    public static final Lazy lazyZXM = LazyKt.lazy(ZXM.INSTANCE);
    public static final Lazy lazyIG = LazyKt.lazy(IG.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierDb = LazyKt.lazy(EmptyBytesSupplierDb.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierA = LazyKt.lazy(EmptyByteSupplierA.INSTANCE);
    public static final Lazy lazyChannelValueSupplier = LazyKt.lazy(ChannelValueSupplier.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierB2 = LazyKt.lazy(EmptyBytesSupplierB2.INSTANCE);
    public static final Lazy lazyEmptyBytesLambdaA = LazyKt.lazy(EmptyBytesLambdaA.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplier3 = LazyKt.lazy(EmptyBytesSupplier3.INSTANCE);
    public static final Lazy lazyK5R = LazyKt.lazy(k5R.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierJ = LazyKt.lazy(EmptyByteSupplierJ.INSTANCE);
    public static final Lazy lazyFWh = LazyKt.lazy(fWh.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierXi = LazyKt.lazy(EmptyBytesSupplierXi.INSTANCE);
    public static final Lazy lazyQueryValueSupplier = LazyKt.lazy(QueryValueSupplier.INSTANCE);
    public static final Lazy lazyZyX = LazyKt.lazy(zyX.INSTANCE);
    public static final Lazy lazyEmptyBufferSupplier = LazyKt.lazy(EmptyBufferSupplier.INSTANCE);
    public static final Lazy lazyEmptyPayloadProviderA = LazyKt.lazy(EmptyPayloadProviderA.INSTANCE);
    public static final Lazy lazyPrefixSupplier = LazyKt.lazy(PrefixSupplier.INSTANCE);
    public static final Lazy lazyFTR = LazyKt.lazy(fTR.INSTANCE);
    public static final Lazy lazyUBg = LazyKt.lazy(uBg.INSTANCE);
    public static final Lazy lazyDefaultValueSupplier = LazyKt.lazy(DefaultValueSupplier.INSTANCE);
    public static final Lazy lazyEmptyInputCipherSupplier = LazyKt.lazy(EmptyInputCipherSupplier.INSTANCE);
    public static final Lazy lazyXLQ = LazyKt.lazy(XLQ.INSTANCE);
    public static final Lazy lazyBytesSupplierNu = LazyKt.lazy(BytesSupplierNu.INSTANCE);
    public static final Lazy lazyUGb = LazyKt.lazy(uGb.INSTANCE);
    public static final Lazy lazyDecodedEmptyStringSupplierB = LazyKt.lazy(DecodedEmptyStringSupplierB.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierQ = LazyKt.lazy(EmptyBytesSupplierQ.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierB3 = LazyKt.lazy(EmptyBytesSupplierB3.INSTANCE);
    public static final Lazy lazyZG = LazyKt.lazy(zG.INSTANCE);
    public static final Lazy lazyBB = LazyKt.lazy(bB.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierRf = LazyKt.lazy(EmptyBytesSupplierRf.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierTheta2 = LazyKt.lazy(EmptyBytesSupplierTheta2.INSTANCE);
    public static final Lazy lazyZ0C = LazyKt.lazy(Z0C.INSTANCE);
    public static final Lazy lazyDecodedTextSupplierG = LazyKt.lazy(DecodedTextSupplierG.INSTANCE);
    public static final Lazy lazyKP = LazyKt.lazy(kP.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierE = LazyKt.lazy(EmptyByteSupplierE.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierB6 = LazyKt.lazy(EmptyBytesSupplierB6.INSTANCE);
    public static final Lazy lazyAF = LazyKt.lazy(aF.INSTANCE);
    public static final Lazy lazyLazyDecodedStringD = LazyKt.lazy(LazyDecodedStringD.INSTANCE);
    public static final Lazy lazySdD = LazyKt.lazy(SdD.INSTANCE);
    public static final Lazy lazyJg2 = LazyKt.lazy(jg2.INSTANCE);

    static {
        // The returned Lazy is not kept.
        LazyKt.lazy(SFr.INSTANCE);
        // Each call still evaluates rL.INSTANCE and RtF.INSTANCE at this point in the sequence,
        // after lazyJg2 and before lazyDmJ. Deleting the block drops those class initializations
        // from this file, or leaves them to whatever reads those classes later.
        LazyKt.lazy(rL.INSTANCE);
        LazyKt.lazy(RtF.INSTANCE);
    }

    /**
     * These fields resume after the first discarded block. A field inserted anywhere in the file
     * runs at that exact spot, so place new entries where their place in the sequence is intended.
     */
    public static final Lazy lazyDmJ = LazyKt.lazy(dmJ.INSTANCE);
    public static final Lazy lazyIQd = LazyKt.lazy(IQd.INSTANCE);

    static {
        // Only w6.INSTANCE is evaluated here, and the Lazy the call returns is dropped. The block
        // sits between lazyIQd and lazyDQ, so its position fixes when w6 initializes relative to
        // them.
        LazyKt.lazy(w6.INSTANCE);
    }

    public static final Lazy lazyDQ = LazyKt.lazy(DQ.INSTANCE);
    public static final Lazy lazyUDL = LazyKt.lazy(UDL.INSTANCE);
    public static final Lazy lazyZM = LazyKt.lazy(ZM.INSTANCE);
    public static final Lazy lazyH5 = LazyKt.lazy(H5.INSTANCE);
    public static final Lazy lazyVPR = LazyKt.lazy(VPR.INSTANCE);
    public static final Lazy lazyW5A = LazyKt.lazy(W5A.INSTANCE);
    public static final Lazy lazyTiL = LazyKt.lazy(tiL.INSTANCE);
    public static final Lazy lazyZVY = LazyKt.lazy(zVY.INSTANCE);
    public static final Lazy lazyQIC = LazyKt.lazy(qIC.INSTANCE);
    public static final Lazy lazyQAt = LazyKt.lazy(qAt.INSTANCE);
    public static final Lazy lazyGih = LazyKt.lazy(gih.INSTANCE);
    public static final Lazy lazyZvX = LazyKt.lazy(ZvX.INSTANCE);
    public static final Lazy lazyD5m = LazyKt.lazy(d5m.INSTANCE);
    public static final Lazy lazyFk = LazyKt.lazy(Fk.INSTANCE);
    public static final Lazy lazyJ1R = LazyKt.lazy(j1R.INSTANCE);
    public static final Lazy lazyUxs = LazyKt.lazy(uxs.INSTANCE);
    public static final Lazy lazyOne = LazyKt.lazy(one.INSTANCE);
    public static final Lazy lazyRs4 = LazyKt.lazy(rs4.INSTANCE);
    public static final Lazy lazyNp2 = LazyKt.lazy(np2.INSTANCE);
    public static final Lazy lazyIdh = LazyKt.lazy(Idh.INSTANCE);
    public static final Lazy lazyIm = LazyKt.lazy(Im.INSTANCE);
    public static final Lazy lazyAFX = LazyKt.lazy(AFX.INSTANCE);
    public static final Lazy lazyGbC = LazyKt.lazy(GbC.INSTANCE);
    public static final Lazy lazyTj = LazyKt.lazy(tj.INSTANCE);
    public static final Lazy lazySlG = LazyKt.lazy(slG.INSTANCE);
    public static final Lazy lazyDcn = LazyKt.lazy(dcn.INSTANCE);
    public static final Lazy lazyAT = LazyKt.lazy(aT.INSTANCE);
    public static final Lazy lazyCpo = LazyKt.lazy(cpo.INSTANCE);
    public static final Lazy lazyBUx = LazyKt.lazy(bUx.INSTANCE);
    public static final Lazy lazyUoW = LazyKt.lazy(uoW.INSTANCE);
    public static final Lazy lazyNoK = LazyKt.lazy(NoK.INSTANCE);
    public static final Lazy lazyQw1 = LazyKt.lazy(Qw1.INSTANCE);
    public static final Lazy lazyCD = LazyKt.lazy(cD.INSTANCE);
    public static final Lazy lazyTc = LazyKt.lazy(tc.INSTANCE);

    static {
        // Same pattern as the blocks above: s1 and then qbl are initialized here and the results
        // are not stored. These two lines must stay in this order and between lazyTc and lazyDbc
        // to keep the sequence unchanged.
        LazyKt.lazy(s1.INSTANCE);
        LazyKt.lazy(qbl.INSTANCE);
    }

    public static final Lazy lazyDbc = LazyKt.lazy(dbc.INSTANCE);
    public static final Lazy lazyNLV = LazyKt.lazy(NLV.INSTANCE);
    public static final Lazy lazyR3 = LazyKt.lazy(r3.INSTANCE);
    public static final Lazy lazySfu = LazyKt.lazy(sfu.INSTANCE);
    public static final Lazy lazyWf = LazyKt.lazy(wf.INSTANCE);
    public static final Lazy lazyPu = LazyKt.lazy(Pu.INSTANCE);
    public static final Lazy lazyTdm = LazyKt.lazy(Tdm.INSTANCE);
    public static final Lazy lazyOcI = LazyKt.lazy(OcI.INSTANCE);
    public static final Lazy lazyBH2 = LazyKt.lazy(BH2.INSTANCE);
    public static final Lazy lazyX6N = LazyKt.lazy(x6N.INSTANCE);
    public static final Lazy lazyBHH = LazyKt.lazy(bHH.INSTANCE);
    public static final Lazy lazyVQL = LazyKt.lazy(vQL.INSTANCE);
    public static final Lazy lazyOK = LazyKt.lazy(oK.INSTANCE);
    public static final Lazy lazyNs7 = LazyKt.lazy(ns7.INSTANCE);
    public static final Lazy lazyI4 = LazyKt.lazy(I4.INSTANCE);
    public static final Lazy lazyFxi = LazyKt.lazy(Fxi.INSTANCE);
    public static final Lazy lazyYRd = LazyKt.lazy(YRd.INSTANCE);
    public static final Lazy lazyRfa = LazyKt.lazy(rfa.INSTANCE);
    public static final Lazy lazyQmT = LazyKt.lazy(qmT.INSTANCE);
    public static final Lazy lazyDyc = LazyKt.lazy(Dyc.INSTANCE);
    public static final Lazy lazyX8h = LazyKt.lazy(X8h.INSTANCE);
    public static final Lazy lazyZZt = LazyKt.lazy(ZZt.INSTANCE);
    public static final Lazy lazyEu = LazyKt.lazy(Eu.INSTANCE);
    public static final Lazy lazyRnE = LazyKt.lazy(rnE.INSTANCE);
    public static final Lazy lazyHg = LazyKt.lazy(hg.INSTANCE);
    public static final Lazy lazyMt4 = LazyKt.lazy(Mt4.INSTANCE);
    public static final Lazy lazyQS = LazyKt.lazy(QS.INSTANCE);
    public static final Lazy lazyRm4 = LazyKt.lazy(Rm4.INSTANCE);
    public static final Lazy lazyYC = LazyKt.lazy(YC.INSTANCE);
    public static final Lazy lazyQPI = LazyKt.lazy(qPI.INSTANCE);
    public static final Lazy lazyLo = LazyKt.lazy(Lo.INSTANCE);
    public static final Lazy lazyA0P = LazyKt.lazy(A0P.INSTANCE);
    public static final Lazy lazyEo6 = LazyKt.lazy(eo6.INSTANCE);
    public static final Lazy lazyTW = LazyKt.lazy(TW.INSTANCE);
    public static final Lazy lazyU02 = LazyKt.lazy(u02.INSTANCE);
    public static final Lazy lazyNw = LazyKt.lazy(nw.INSTANCE);
    public static final Lazy lazyJ5 = LazyKt.lazy(J5.INSTANCE);
    public static final Lazy lazyWH9 = LazyKt.lazy(wH9.INSTANCE);
    public static final Lazy lazyT3 = LazyKt.lazy(t3.INSTANCE);
    public static final Lazy lazyQSj = LazyKt.lazy(QSj.INSTANCE);
    public static final Lazy lazyYhz = LazyKt.lazy(Yhz.INSTANCE);
    public static final Lazy lazyLr = LazyKt.lazy(lr.INSTANCE);
    public static final Lazy lazyDt1 = LazyKt.lazy(Dt1.INSTANCE);
    public static final Lazy lazyVNT = LazyKt.lazy(VNT.INSTANCE);
    public static final Lazy lazyDPf = LazyKt.lazy(DPf.INSTANCE);
    public static final Lazy lazyX1x = LazyKt.lazy(x1x.INSTANCE);
    public static final Lazy lazyHE = LazyKt.lazy(hE.INSTANCE);
    public static final Lazy lazyUga = LazyKt.lazy(Uga.INSTANCE);
    public static final Lazy lazyEFH = LazyKt.lazy(eFH.INSTANCE);
    public static final Lazy lazyXk = LazyKt.lazy(xk.INSTANCE);
    public static final Lazy lazyK06 = LazyKt.lazy(K06.INSTANCE);
    public static final Lazy lazyVP2 = LazyKt.lazy(VP2.INSTANCE);
    public static final Lazy lazyRm = LazyKt.lazy(Rm.INSTANCE);
    public static final Lazy lazyIfK = LazyKt.lazy(ifK.INSTANCE);
    public static final Lazy lazyFj0 = LazyKt.lazy(Fj0.INSTANCE);
    public static final Lazy lazyYI = LazyKt.lazy(YI.INSTANCE);
    public static final Lazy lazyOp = LazyKt.lazy(Op.INSTANCE);
    public static final Lazy lazyOIs = LazyKt.lazy(OIs.INSTANCE);
    public static final Lazy lazyNVu = LazyKt.lazy(nVu.INSTANCE);
    public static final Lazy lazyPi = LazyKt.lazy(Pi.INSTANCE);
    public static final Lazy lazyVT = LazyKt.lazy(vT.INSTANCE);
    public static final Lazy lazyXvo = LazyKt.lazy(xvo.INSTANCE);
    public static final Lazy lazyYCy = LazyKt.lazy(yCy.INSTANCE);
    public static final Lazy lazyFR0 = LazyKt.lazy(FR0.INSTANCE);
    public static final Lazy lazyWEB = LazyKt.lazy(wEB.INSTANCE);
    public static final Lazy lazyTzq = LazyKt.lazy(Tzq.INSTANCE);
    public static final Lazy lazyHaT = LazyKt.lazy(haT.INSTANCE);
    public static final Lazy lazyM9 = LazyKt.lazy(m9.INSTANCE);
    public static final Lazy lazyMcO = LazyKt.lazy(McO.INSTANCE);
    public static final Lazy lazyXLP = LazyKt.lazy(XLP.INSTANCE);
    public static final Lazy lazyRZF = LazyKt.lazy(RZF.INSTANCE);
    public static final Lazy lazyXBW = LazyKt.lazy(xBW.INSTANCE);
    public static final Lazy lazyWi = LazyKt.lazy(wi.INSTANCE);
    public static final Lazy lazyPc = LazyKt.lazy(pc.INSTANCE);
    public static final Lazy lazyKjf = LazyKt.lazy(kjf.INSTANCE);
    public static final Lazy lazyFB = LazyKt.lazy(FB.INSTANCE);
    public static final Lazy lazyB7P = LazyKt.lazy(b7P.INSTANCE);
    public static final Lazy lazySZ = LazyKt.lazy(SZ.INSTANCE);
    public static final Lazy lazyWTW = LazyKt.lazy(wTW.INSTANCE);
    public static final Lazy lazyHz = LazyKt.lazy(hz.INSTANCE);
    public static final Lazy lazyY5d = LazyKt.lazy(y5d.INSTANCE);
    public static final Lazy lazyNGW = LazyKt.lazy(nGW.INSTANCE);
    public static final Lazy lazyZ6H = LazyKt.lazy(z6H.INSTANCE);
    public static final Lazy lazyJ3X = LazyKt.lazy(J3X.INSTANCE);
    public static final Lazy lazyTgP = LazyKt.lazy(tgP.INSTANCE);
    public static final Lazy lazyOXS = LazyKt.lazy(oXS.INSTANCE);
    public static final Lazy lazyPx2 = LazyKt.lazy(px2.INSTANCE);
    public static final Lazy lazyJoh = LazyKt.lazy(joh.INSTANCE);
    public static final Lazy lazyEIr = LazyKt.lazy(EIr.INSTANCE);
    public static final Lazy lazySGR = LazyKt.lazy(sGR.INSTANCE);
    public static final Lazy lazyGZE = LazyKt.lazy(GZE.INSTANCE);
    public static final Lazy lazyHpd = LazyKt.lazy(Hpd.INSTANCE);
    public static final Lazy lazyBaq = LazyKt.lazy(baq.INSTANCE);
    public static final Lazy lazyBi7 = LazyKt.lazy(Bi7.INSTANCE);
    public static final Lazy lazyW6t = LazyKt.lazy(W6t.INSTANCE);
    public static final Lazy lazyT38 = LazyKt.lazy(T38.INSTANCE);
    public static final Lazy lazySJ = LazyKt.lazy(sJ.INSTANCE);
    public static final Lazy lazyFB6 = LazyKt.lazy(fB6.INSTANCE);
    public static final Lazy lazyTaX = LazyKt.lazy(TaX.INSTANCE);
    public static final Lazy lazyFHx = LazyKt.lazy(fHx.INSTANCE);
    public static final Lazy lazyCKx = LazyKt.lazy(CKx.INSTANCE);
    public static final Lazy lazyGT = LazyKt.lazy(gT.INSTANCE);
    public static final Lazy lazyYpQ = LazyKt.lazy(ypQ.INSTANCE);
    public static final Lazy lazyXg0 = LazyKt.lazy(xg0.INSTANCE);
    public static final Lazy lazyF8p = LazyKt.lazy(F8p.INSTANCE);
    public static final Lazy lazySO = LazyKt.lazy(SO.INSTANCE);
    public static final Lazy lazyIuu = LazyKt.lazy(iuu.INSTANCE);
    public static final Lazy lazyXV = LazyKt.lazy(xV.INSTANCE);
    public static final Lazy lazyZ8N = LazyKt.lazy(Z8N.INSTANCE);
    public static final Lazy lazyEhB = LazyKt.lazy(EhB.INSTANCE);
    public static final Lazy lazyZuW = LazyKt.lazy(zuW.INSTANCE);
    public static final Lazy lazyIjL = LazyKt.lazy(ijL.INSTANCE);
    public static final Lazy lazyQ2 = LazyKt.lazy(q2.INSTANCE);
    public static final Lazy lazyCR = LazyKt.lazy(CR.INSTANCE);
    public static final Lazy lazyQZ3 = LazyKt.lazy(qZ3.INSTANCE);
    public static final Lazy lazyWO = LazyKt.lazy(WO.INSTANCE);
    public static final Lazy lazyHi = LazyKt.lazy(Hi.INSTANCE);
    public static final Lazy lazyA9n = LazyKt.lazy(A9n.INSTANCE);
    public static final Lazy lazyPk6 = LazyKt.lazy(pk6.INSTANCE);
    public static final Lazy lazyD7i = LazyKt.lazy(d7i.INSTANCE);
    public static final Lazy lazyXrk = LazyKt.lazy(Xrk.INSTANCE);
    public static final Lazy lazyER = LazyKt.lazy(eR.INSTANCE);
    public static final Lazy lazyWbE = LazyKt.lazy(wbE.INSTANCE);
    public static final Lazy lazySe = LazyKt.lazy(se.INSTANCE);
    public static final Lazy lazyXF = LazyKt.lazy(xF.INSTANCE);
    public static final Lazy lazyGLO = LazyKt.lazy(GLO.INSTANCE);
    public static final Lazy lazyVa = LazyKt.lazy(Va.INSTANCE);
    public static final Lazy lazyJUn = LazyKt.lazy(JUn.INSTANCE);
    public static final Lazy lazyBt = LazyKt.lazy(Bt.INSTANCE);
    public static final Lazy lazyIlN = LazyKt.lazy(ilN.INSTANCE);
    public static final Lazy lazyFky = LazyKt.lazy(fky.INSTANCE);
    public static final Lazy lazyUt2 = LazyKt.lazy(ut2.INSTANCE);
    public static final Lazy lazyQ6 = LazyKt.lazy(Q6.INSTANCE);
    public static final Lazy lazyXM1 = LazyKt.lazy(XM1.INSTANCE);
    public static final Lazy lazyUgZ = LazyKt.lazy(ugZ.INSTANCE);
    public static final Lazy lazyDd = LazyKt.lazy(dd.INSTANCE);

    static {
        // nEG.INSTANCE is evaluated after lazyDd and before lazyZna, with the result discarded.
        LazyKt.lazy(nEG.INSTANCE);
    }

    public static final Lazy lazyZna = LazyKt.lazy(Zna.INSTANCE);
    public static final Lazy lazyH3 = LazyKt.lazy(h3.INSTANCE);
    public static final Lazy lazyHf = LazyKt.lazy(Hf.INSTANCE);
    public static final Lazy lazySMc = LazyKt.lazy(SMc.INSTANCE);
    public static final Lazy lazyWt = LazyKt.lazy(Wt.INSTANCE);
    public static final Lazy lazyXYa = LazyKt.lazy(xYa.INSTANCE);
    public static final Lazy lazyOXV = LazyKt.lazy(oXV.INSTANCE);
    public static final Lazy lazyE1B = LazyKt.lazy(e1B.INSTANCE);
    public static final Lazy lazyXom = LazyKt.lazy(Xom.INSTANCE);
    public static final Lazy lazyWmv = LazyKt.lazy(Wmv.INSTANCE);
    public static final Lazy lazyQZJ = LazyKt.lazy(qZJ.INSTANCE);
    public static final Lazy lazyGK = LazyKt.lazy(gK.INSTANCE);
    public static final Lazy lazyAHF = LazyKt.lazy(AHF.INSTANCE);
    public static final Lazy lazyX4l = LazyKt.lazy(X4l.INSTANCE);
    public static final Lazy lazyCv = LazyKt.lazy(cv.INSTANCE);
    public static final Lazy lazyE67 = LazyKt.lazy(E67.INSTANCE);
    public static final Lazy lazyEg5 = LazyKt.lazy(Eg5.INSTANCE);
    public static final Lazy lazyDjx = LazyKt.lazy(djx.INSTANCE);
    public static final Lazy lazyEc2 = LazyKt.lazy(ec2.INSTANCE);
    public static final Lazy lazyHh = LazyKt.lazy(hh.INSTANCE);
    public static final Lazy lazyPk = LazyKt.lazy(Pk.INSTANCE);
    public static final Lazy lazyR9v = LazyKt.lazy(R9v.INSTANCE);
    public static final Lazy lazyAtz = LazyKt.lazy(Atz.INSTANCE);
    public static final Lazy lazyB1K = LazyKt.lazy(B1K.INSTANCE);
    public static final Lazy lazyIp = LazyKt.lazy(ip.INSTANCE);
    public static final Lazy lazyEef = LazyKt.lazy(eef.INSTANCE);
    public static final Lazy lazyKow = LazyKt.lazy(Kow.INSTANCE);
    public static final Lazy lazyIP3 = LazyKt.lazy(IP3.INSTANCE);
    public static final Lazy lazyKz5 = LazyKt.lazy(kz5.INSTANCE);
    public static final Lazy lazyZ7Z = LazyKt.lazy(z7Z.INSTANCE);
    public static final Lazy lazyLg9 = LazyKt.lazy(Lg9.INSTANCE);
    public static final Lazy lazyFrT = LazyKt.lazy(FrT.INSTANCE);
    public static final Lazy lazyXC = LazyKt.lazy(xC.INSTANCE);
    public static final Lazy lazyZ3k = LazyKt.lazy(z3k.INSTANCE);
    public static final Lazy lazyG4 = LazyKt.lazy(G4.INSTANCE);
    public static final Lazy lazyWqq = LazyKt.lazy(wqq.INSTANCE);
    public static final Lazy lazyUc = LazyKt.lazy(uc.INSTANCE);
    public static final Lazy lazyA1m = LazyKt.lazy(A1m.INSTANCE);
    public static final Lazy lazyHGv = LazyKt.lazy(hGv.INSTANCE);
    public static final Lazy lazyMjP = LazyKt.lazy(MjP.INSTANCE);
    public static final Lazy lazyI8g = LazyKt.lazy(I8g.INSTANCE);
    public static final Lazy lazyDx = LazyKt.lazy(dx.INSTANCE);
    public static final Lazy lazyVj = LazyKt.lazy(vj.INSTANCE);
    public static final Lazy lazyHSR = LazyKt.lazy(hSR.INSTANCE);
    public static final Lazy lazyGuJ = LazyKt.lazy(GuJ.INSTANCE);
    public static final Lazy lazyUR0 = LazyKt.lazy(UR0.INSTANCE);
    public static final Lazy lazyF3t = LazyKt.lazy(F3t.INSTANCE);
    public static final Lazy lazyQc = LazyKt.lazy(qc.INSTANCE);
    public static final Lazy lazyBld = LazyKt.lazy(Bld.INSTANCE);
    public static final Lazy lazySU6 = LazyKt.lazy(SU6.INSTANCE);
    public static final Lazy lazyQk = LazyKt.lazy(qk.INSTANCE);
    public static final Lazy lazyVZ4 = LazyKt.lazy(VZ4.INSTANCE);
    public static final Lazy lazyQUq = LazyKt.lazy(qUq.INSTANCE);
    public static final Lazy lazyMuN = LazyKt.lazy(MuN.INSTANCE);
    public static final Lazy lazyD7p = LazyKt.lazy(d7p.INSTANCE);
    public static final Lazy lazyAl = LazyKt.lazy(al.INSTANCE);
    public static final Lazy lazyGd = LazyKt.lazy(Gd.INSTANCE);
    public static final Lazy lazyRTa = LazyKt.lazy(RTa.INSTANCE);
    public static final Lazy lazyL5O = LazyKt.lazy(L5O.INSTANCE);
    public static final Lazy lazyRUz = LazyKt.lazy(RUz.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. When tracing this entry, search
     * for N7_2, not N7.
     */
    public static final Lazy lazyN7 = LazyKt.lazy(N7_2.INSTANCE);
    public static final Lazy lazyZ6F = LazyKt.lazy(z6F.INSTANCE);
    public static final Lazy lazyUAg = LazyKt.lazy(uAg.INSTANCE);
    public static final Lazy lazyVD2 = LazyKt.lazy(vD2.INSTANCE);
    public static final Lazy lazyX5S = LazyKt.lazy(X5S.INSTANCE);
    public static final Lazy lazyGHF = LazyKt.lazy(GHF.INSTANCE);
    public static final Lazy lazyUuO = LazyKt.lazy(uuO.INSTANCE);
    public static final Lazy lazyZEe = LazyKt.lazy(zEe.INSTANCE);
    public static final Lazy lazyNI = LazyKt.lazy(nI.INSTANCE);
    public static final Lazy lazyKfQ = LazyKt.lazy(KfQ.INSTANCE);
    public static final Lazy lazyYCX = LazyKt.lazy(YCX.INSTANCE);
    public static final Lazy lazyGn = LazyKt.lazy(gn.INSTANCE);
    public static final Lazy lazyXm4 = LazyKt.lazy(Xm4.INSTANCE);
    public static final Lazy lazyL9t = LazyKt.lazy(L9t.INSTANCE);
    public static final Lazy lazyCl = LazyKt.lazy(Cl.INSTANCE);
    public static final Lazy lazyHrl = LazyKt.lazy(Hrl.INSTANCE);
    public static final Lazy lazyWY = LazyKt.lazy(wY.INSTANCE);
    public static final Lazy lazyVPK = LazyKt.lazy(VPK.INSTANCE);
    public static final Lazy lazyCpf = LazyKt.lazy(Cpf.INSTANCE);
    public static final Lazy lazyYd = LazyKt.lazy(Yd.INSTANCE);
    public static final Lazy lazyDc = LazyKt.lazy(Dc.INSTANCE);
    public static final Lazy lazyYBa = LazyKt.lazy(YBa.INSTANCE);
    public static final Lazy lazyRo = LazyKt.lazy(Ro.INSTANCE);
    public static final Lazy lazyWd = LazyKt.lazy(Wd.INSTANCE);
    public static final Lazy lazyT3X = LazyKt.lazy(T3X.INSTANCE);
    public static final Lazy lazyP9T = LazyKt.lazy(p9T.INSTANCE);
    public static final Lazy lazyYU = LazyKt.lazy(yU.INSTANCE);
    public static final Lazy lazyGCO = LazyKt.lazy(GCO.INSTANCE);
    public static final Lazy lazyNi2 = LazyKt.lazy(ni2.INSTANCE);
    public static final Lazy lazyIe = LazyKt.lazy(Ie.INSTANCE);
    public static final Lazy lazyBl = LazyKt.lazy(Bl.INSTANCE);
    public static final Lazy lazyM4 = LazyKt.lazy(M4.INSTANCE);
    public static final Lazy lazyYfO = LazyKt.lazy(YfO.INSTANCE);
    public static final Lazy lazyTIt = LazyKt.lazy(tIt.INSTANCE);
    public static final Lazy lazyZGB = LazyKt.lazy(zGB.INSTANCE);
    public static final Lazy lazyVK9 = LazyKt.lazy(vK9.INSTANCE);
    public static final Lazy lazyUw2 = LazyKt.lazy(uw2.INSTANCE);
    public static final Lazy lazyZs = LazyKt.lazy(Zs.INSTANCE);
    public static final Lazy lazyVX = LazyKt.lazy(VX.INSTANCE);
    public static final Lazy lazyKzH = LazyKt.lazy(KzH.INSTANCE);
    public static final Lazy lazyWhS = LazyKt.lazy(WhS.INSTANCE);
    public static final Lazy lazyFGu = LazyKt.lazy(FGu.INSTANCE);
    public static final Lazy lazyRB = LazyKt.lazy(rB.INSTANCE);
    public static final Lazy lazyUO5 = LazyKt.lazy(uO5.INSTANCE);
    public static final Lazy lazyXI2 = LazyKt.lazy(xI2.INSTANCE);
    public static final Lazy lazyWvp = LazyKt.lazy(wvp.INSTANCE);
    public static final Lazy lazySu = LazyKt.lazy(su.INSTANCE);
    public static final Lazy lazyHg3 = LazyKt.lazy(hg3.INSTANCE);
    public static final Lazy lazyBwX = LazyKt.lazy(bwX.INSTANCE);
    public static final Lazy lazyTKm = LazyKt.lazy(tKm.INSTANCE);
    public static final Lazy lazyTl = LazyKt.lazy(Tl.INSTANCE);
    public static final Lazy lazyIi5 = LazyKt.lazy(ii5.INSTANCE);
    public static final Lazy lazyIaw = LazyKt.lazy(iaw.INSTANCE);
    public static final Lazy lazyIPp = LazyKt.lazy(iPp.INSTANCE);
    public static final Lazy lazyPgh = LazyKt.lazy(Pgh.INSTANCE);
    public static final Lazy lazyHWR = LazyKt.lazy(hWR.INSTANCE);
    public static final Lazy lazyGQ = LazyKt.lazy(GQ.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for M7_2 when tracing this
     * entry.
     */
    public static final Lazy lazyM7 = LazyKt.lazy(M7_2.INSTANCE);
    public static final Lazy lazyEaI = LazyKt.lazy(eaI.INSTANCE);
    public static final Lazy lazyDE = LazyKt.lazy(DE.INSTANCE);
    public static final Lazy lazyHa = LazyKt.lazy(Ha.INSTANCE);
    public static final Lazy lazyRz = LazyKt.lazy(rz.INSTANCE);
    public static final Lazy lazyI9 = LazyKt.lazy(i9.INSTANCE);
    public static final Lazy lazyFO = LazyKt.lazy(fO.INSTANCE);
    public static final Lazy lazyGWy = LazyKt.lazy(GWy.INSTANCE);
    public static final Lazy lazyP20 = LazyKt.lazy(P20.INSTANCE);
    public static final Lazy lazyZ7 = LazyKt.lazy(Z7.INSTANCE);
    public static final Lazy lazyNCk = LazyKt.lazy(nCk.INSTANCE);
    public static final Lazy lazyM1E = LazyKt.lazy(m1E.INSTANCE);
    public static final Lazy lazyFD = LazyKt.lazy(FD.INSTANCE);
    public static final Lazy lazyRV = LazyKt.lazy(RV.INSTANCE);
    public static final Lazy lazyJv = LazyKt.lazy(Jv.INSTANCE);
    public static final Lazy lazyUrN = LazyKt.lazy(urN.INSTANCE);
    public static final Lazy lazyCf0 = LazyKt.lazy(cf0.INSTANCE);
    public static final Lazy lazyNas = LazyKt.lazy(nas.INSTANCE);
    public static final Lazy lazyPfa = LazyKt.lazy(pfa.INSTANCE);
    public static final Lazy lazyTmN = LazyKt.lazy(TmN.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for U8_2 when tracing this
     * entry.
     */
    public static final Lazy lazyU8 = LazyKt.lazy(U8_2.INSTANCE);
    public static final Lazy lazyFvs = LazyKt.lazy(fvs.INSTANCE);
    public static final Lazy lazyKtg = LazyKt.lazy(Ktg.INSTANCE);
    public static final Lazy lazyUD = LazyKt.lazy(UD.INSTANCE);
    public static final Lazy lazyCw = LazyKt.lazy(Cw.INSTANCE);
    public static final Lazy lazyP5 = LazyKt.lazy(p5.INSTANCE);
    public static final Lazy lazyOsH = LazyKt.lazy(OsH.INSTANCE);
    public static final Lazy lazyIX8 = LazyKt.lazy(IX8.INSTANCE);
    public static final Lazy lazyVU = LazyKt.lazy(VU.INSTANCE);
    public static final Lazy lazyUt = LazyKt.lazy(ut.INSTANCE);
    public static final Lazy lazyJW = LazyKt.lazy(JW.INSTANCE);
    public static final Lazy lazyF87 = LazyKt.lazy(f87.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for P1_2 when tracing this
     * entry.
     */
    public static final Lazy lazyP1 = LazyKt.lazy(P1_2.INSTANCE);
    public static final Lazy lazyI1b = LazyKt.lazy(I1b.INSTANCE);
    public static final Lazy lazyAvB = LazyKt.lazy(AvB.INSTANCE);
    public static final Lazy lazyVP = LazyKt.lazy(vP.INSTANCE);
    public static final Lazy lazyNAQ = LazyKt.lazy(nAQ.INSTANCE);
    public static final Lazy lazyDsY = LazyKt.lazy(dsY.INSTANCE);
    public static final Lazy lazyWtH = LazyKt.lazy(WtH.INSTANCE);
    public static final Lazy lazyOw = LazyKt.lazy(ow.INSTANCE);
    public static final Lazy lazyO9N = LazyKt.lazy(o9N.INSTANCE);
    public static final Lazy lazyVvk = LazyKt.lazy(vvk.INSTANCE);
    public static final Lazy lazyEhW = LazyKt.lazy(ehW.INSTANCE);
    public static final Lazy lazyIg7 = LazyKt.lazy(ig7.INSTANCE);
    public static final Lazy lazyVUd = LazyKt.lazy(VUd.INSTANCE);
    public static final Lazy lazyENP = LazyKt.lazy(eNP.INSTANCE);
    public static final Lazy lazyEsQ = LazyKt.lazy(EsQ.INSTANCE);
    public static final Lazy lazyFG = LazyKt.lazy(fG.INSTANCE);
    public static final Lazy lazyIkU = LazyKt.lazy(IkU.INSTANCE);
    public static final Lazy lazyKi4 = LazyKt.lazy(ki4.INSTANCE);
    public static final Lazy lazyHeJ = LazyKt.lazy(heJ.INSTANCE);
    public static final Lazy lazyU7H = LazyKt.lazy(U7H.INSTANCE);
    public static final Lazy lazyOWi = LazyKt.lazy(OWi.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for B7_2 when tracing this
     * entry.
     */
    public static final Lazy lazyB7 = LazyKt.lazy(B7_2.INSTANCE);
    public static final Lazy lazyZUc = LazyKt.lazy(ZUc.INSTANCE);
    public static final Lazy lazyYo = LazyKt.lazy(Yo.INSTANCE);
    public static final Lazy lazyY8 = LazyKt.lazy(Y8.INSTANCE);
    public static final Lazy lazyEvg = LazyKt.lazy(evg.INSTANCE);
    public static final Lazy lazyJ6F = LazyKt.lazy(j6F.INSTANCE);
    public static final Lazy lazyN2 = LazyKt.lazy(N2.INSTANCE);
    public static final Lazy lazyKB = LazyKt.lazy(kB.INSTANCE);
    public static final Lazy lazyFOP = LazyKt.lazy(FOP.INSTANCE);
    public static final Lazy lazyWk7 = LazyKt.lazy(wk7.INSTANCE);
    public static final Lazy lazyMT = LazyKt.lazy(MT.INSTANCE);
    public static final Lazy lazyEwt = LazyKt.lazy(Ewt.INSTANCE);
    public static final Lazy lazyB2 = LazyKt.lazy(B2.INSTANCE);
    public static final Lazy lazySYY = LazyKt.lazy(sYY.INSTANCE);
    public static final Lazy lazyYk = LazyKt.lazy(Yk.INSTANCE);
    public static final Lazy lazyIv = LazyKt.lazy(iv.INSTANCE);
    public static final Lazy lazyIyS = LazyKt.lazy(iyS.INSTANCE);
    public static final Lazy lazyRY = LazyKt.lazy(RY.INSTANCE);
    public static final Lazy lazyO3k = LazyKt.lazy(o3k.INSTANCE);
    public static final Lazy lazyQU = LazyKt.lazy(qU.INSTANCE);
    public static final Lazy lazyO0 = LazyKt.lazy(O0.INSTANCE);
    public static final Lazy lazyPB0 = LazyKt.lazy(pB0.INSTANCE);
    public static final Lazy lazyCwm = LazyKt.lazy(Cwm.INSTANCE);
    public static final Lazy lazyWTL = LazyKt.lazy(WTL.INSTANCE);
    public static final Lazy lazyVf = LazyKt.lazy(vf.INSTANCE);
    public static final Lazy lazyNCd = LazyKt.lazy(nCd.INSTANCE);
    public static final Lazy lazyRMF = LazyKt.lazy(RMF.INSTANCE);
    public static final Lazy lazyQJ = LazyKt.lazy(qJ.INSTANCE);
    public static final Lazy lazyWa3 = LazyKt.lazy(Wa3.INSTANCE);
    public static final Lazy lazyOQ = LazyKt.lazy(oQ.INSTANCE);
    public static final Lazy lazyHH0 = LazyKt.lazy(HH0.INSTANCE);
    public static final Lazy lazyXAk = LazyKt.lazy(xAk.INSTANCE);
    public static final Lazy lazyLAQ = LazyKt.lazy(lAQ.INSTANCE);
    public static final Lazy lazyWwC = LazyKt.lazy(WwC.INSTANCE);
    public static final Lazy lazyC4 = LazyKt.lazy(c4.INSTANCE);
    public static final Lazy lazyFEv = LazyKt.lazy(fEv.INSTANCE);
    public static final Lazy lazyKF9 = LazyKt.lazy(kF9.INSTANCE);
    public static final Lazy lazyWxD = LazyKt.lazy(wxD.INSTANCE);
    public static final Lazy lazyZAi = LazyKt.lazy(ZAi.INSTANCE);
    public static final Lazy lazyBr = LazyKt.lazy(br.INSTANCE);
    public static final Lazy lazyA52 = LazyKt.lazy(a52.INSTANCE);
    public static final Lazy lazyTH = LazyKt.lazy(tH.INSTANCE);
    public static final Lazy lazyPTp = LazyKt.lazy(PTp.INSTANCE);
    public static final Lazy lazyXj = LazyKt.lazy(xj.INSTANCE);
    public static final Lazy lazyK6J = LazyKt.lazy(K6J.INSTANCE);
    public static final Lazy lazyOC9 = LazyKt.lazy(oC9.INSTANCE);
    public static final Lazy lazyJmT = LazyKt.lazy(JmT.INSTANCE);
    public static final Lazy lazyOxP = LazyKt.lazy(OxP.INSTANCE);
    public static final Lazy lazyHD = LazyKt.lazy(HD.INSTANCE);
    public static final Lazy lazyVG7 = LazyKt.lazy(VG7.INSTANCE);
    public static final Lazy lazyWcn = LazyKt.lazy(Wcn.INSTANCE);
    public static final Lazy lazyIMl = LazyKt.lazy(iMl.INSTANCE);
    public static final Lazy lazySC2 = LazyKt.lazy(sC2.INSTANCE);
    public static final Lazy lazyQP = LazyKt.lazy(qP.INSTANCE);
    public static final Lazy lazyU8s = LazyKt.lazy(U8s.INSTANCE);
    public static final Lazy lazyU9 = LazyKt.lazy(U9.INSTANCE);
    public static final Lazy lazyDUc = LazyKt.lazy(dUc.INSTANCE);
    public static final Lazy lazyTm = LazyKt.lazy(tm.INSTANCE);
    public static final Lazy lazyJhs = LazyKt.lazy(Jhs.INSTANCE);
    public static final Lazy lazyZD = LazyKt.lazy(ZD.INSTANCE);
    public static final Lazy lazyIy8 = LazyKt.lazy(iy8.INSTANCE);
    public static final Lazy lazyH56 = LazyKt.lazy(H56.INSTANCE);
    public static final Lazy lazyH1w = LazyKt.lazy(H1w.INSTANCE);
    public static final Lazy lazySoI = LazyKt.lazy(SoI.INSTANCE);
    public static final Lazy lazyPjE = LazyKt.lazy(pjE.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for q5_2 when tracing this
     * entry.
     */
    public static final Lazy lazyQ5 = LazyKt.lazy(q5_2.INSTANCE);
    public static final Lazy lazyX1 = LazyKt.lazy(X1.INSTANCE);
    public static final Lazy lazyYBE = LazyKt.lazy(YBE.INSTANCE);
    public static final Lazy lazyW9 = LazyKt.lazy(W9.INSTANCE);
    public static final Lazy lazyQ97 = LazyKt.lazy(Q97.INSTANCE);
    public static final Lazy lazyYy3 = LazyKt.lazy(Yy3.INSTANCE);
    public static final Lazy lazyOQK = LazyKt.lazy(oQK.INSTANCE);
    public static final Lazy lazyZv1 = LazyKt.lazy(zv1.INSTANCE);
    public static final Lazy lazyItv = LazyKt.lazy(itv.INSTANCE);
    public static final Lazy lazyEI = LazyKt.lazy(eI.INSTANCE);
    public static final Lazy lazyZPo = LazyKt.lazy(zPo.INSTANCE);
    public static final Lazy lazyDgO = LazyKt.lazy(dgO.INSTANCE);
    public static final Lazy lazyKi = LazyKt.lazy(ki.INSTANCE);
    public static final Lazy lazyYNx = LazyKt.lazy(YNx.INSTANCE);
    public static final Lazy lazyJoe = LazyKt.lazy(Joe.INSTANCE);
    public static final Lazy lazyMA = LazyKt.lazy(mA.INSTANCE);
    public static final Lazy lazyYMF = LazyKt.lazy(YMF.INSTANCE);
    public static final Lazy lazyPUT = LazyKt.lazy(PUT.INSTANCE);
    public static final Lazy lazyTvP = LazyKt.lazy(TvP.INSTANCE);
    public static final Lazy lazyG0 = LazyKt.lazy(G0.INSTANCE);
    public static final Lazy lazyNCJ = LazyKt.lazy(NCJ.INSTANCE);
    public static final Lazy lazyPDM = LazyKt.lazy(pDM.INSTANCE);
    public static final Lazy lazySa = LazyKt.lazy(sa.INSTANCE);
    public static final Lazy lazyWFq = LazyKt.lazy(WFq.INSTANCE);
    public static final Lazy lazyXb = LazyKt.lazy(xb.INSTANCE);
    public static final Lazy lazyW7u = LazyKt.lazy(W7u.INSTANCE);
    public static final Lazy lazyFrk = LazyKt.lazy(frk.INSTANCE);
    public static final Lazy lazyINi = LazyKt.lazy(iNi.INSTANCE);
    public static final Lazy lazyFj = LazyKt.lazy(Fj.INSTANCE);
    public static final Lazy lazyLCR = LazyKt.lazy(lCR.INSTANCE);
    public static final Lazy lazyYxr = LazyKt.lazy(Yxr.INSTANCE);
    public static final Lazy lazyDo3 = LazyKt.lazy(Do3.INSTANCE);
    public static final Lazy lazyQaC = LazyKt.lazy(qaC.INSTANCE);
    public static final Lazy lazyQt0 = LazyKt.lazy(qt0.INSTANCE);
    public static final Lazy lazySF6 = LazyKt.lazy(SF6.INSTANCE);
    public static final Lazy lazyLz = LazyKt.lazy(Lz.INSTANCE);
    public static final Lazy lazyOcx = LazyKt.lazy(Ocx.INSTANCE);
    public static final Lazy lazyYY = LazyKt.lazy(YY.INSTANCE);
    public static final Lazy lazyAyQ = LazyKt.lazy(AyQ.INSTANCE);
    public static final Lazy lazyOlH = LazyKt.lazy(olH.INSTANCE);
    public static final Lazy lazyJfU = LazyKt.lazy(jfU.INSTANCE);
    public static final Lazy lazyMox = LazyKt.lazy(Mox.INSTANCE);
    public static final Lazy lazyKQh = LazyKt.lazy(kQh.INSTANCE);
    public static final Lazy lazyTzl = LazyKt.lazy(tzl.INSTANCE);
    public static final Lazy lazyDF = LazyKt.lazy(dF.INSTANCE);
    public static final Lazy lazyHxH = LazyKt.lazy(HxH.INSTANCE);
    public static final Lazy lazyCQS = LazyKt.lazy(CQS.INSTANCE);
    public static final Lazy lazyV1 = LazyKt.lazy(v1.INSTANCE);
    public static final Lazy lazyGz = LazyKt.lazy(Gz.INSTANCE);
    public static final Lazy lazyE5 = LazyKt.lazy(E5.INSTANCE);
    public static final Lazy lazyZMv = LazyKt.lazy(zMv.INSTANCE);
    public static final Lazy lazyN1v = LazyKt.lazy(n1v.INSTANCE);
    public static final Lazy lazyNA = LazyKt.lazy(nA.INSTANCE);
    public static final Lazy lazyN1 = LazyKt.lazy(N1.INSTANCE);
    public static final Lazy lazyKh = LazyKt.lazy(kh.INSTANCE);
    public static final Lazy lazyOJ = LazyKt.lazy(oJ.INSTANCE);
    public static final Lazy lazyBPG = LazyKt.lazy(BPG.INSTANCE);
    public static final Lazy lazyPy = LazyKt.lazy(py.INSTANCE);
    public static final Lazy lazyR1 = LazyKt.lazy(r1.INSTANCE);
    public static final Lazy lazyMe = LazyKt.lazy(Me.INSTANCE);
    public static final Lazy lazyLvm = LazyKt.lazy(Lvm.INSTANCE);
    public static final Lazy lazyUU = LazyKt.lazy(uU.INSTANCE);
    public static final Lazy lazyWn9 = LazyKt.lazy(Wn9.INSTANCE);
    public static final Lazy lazyJkj = LazyKt.lazy(jkj.INSTANCE);
    public static final Lazy lazyDDd = LazyKt.lazy(DDd.INSTANCE);
    public static final Lazy lazyP5m = LazyKt.lazy(P5m.INSTANCE);
    public static final Lazy lazyRUa = LazyKt.lazy(rUa.INSTANCE);
    public static final Lazy lazyAZ = LazyKt.lazy(aZ.INSTANCE);
    public static final Lazy lazyCZ = LazyKt.lazy(CZ.INSTANCE);
    public static final Lazy lazyBx3 = LazyKt.lazy(bx3.INSTANCE);
    public static final Lazy lazyDMo = LazyKt.lazy(DMo.INSTANCE);
    public static final Lazy lazyR1I = LazyKt.lazy(r1I.INSTANCE);
    public static final Lazy lazyAbQ = LazyKt.lazy(abQ.INSTANCE);
    public static final Lazy lazyY2 = LazyKt.lazy(y2.INSTANCE);
    public static final Lazy lazyO2 = LazyKt.lazy(o2.INSTANCE);
    public static final Lazy lazyEFp = LazyKt.lazy(EFp.INSTANCE);
    public static final Lazy lazyJ4d = LazyKt.lazy(J4d.INSTANCE);
    public static final Lazy lazyPHP = LazyKt.lazy(pHP.INSTANCE);
    public static final Lazy lazyWA = LazyKt.lazy(WA.INSTANCE);
    public static final Lazy lazyPX = LazyKt.lazy(pX.INSTANCE);
    public static final Lazy lazyVB = LazyKt.lazy(VB.INSTANCE);
    public static final Lazy lazyEvL = LazyKt.lazy(EvL.INSTANCE);
    public static final Lazy lazyG9 = LazyKt.lazy(g9.INSTANCE);
    public static final Lazy lazyNQx = LazyKt.lazy(nQx.INSTANCE);
    public static final Lazy lazyTpS = LazyKt.lazy(TpS.INSTANCE);
    public static final Lazy lazyMwT = LazyKt.lazy(mwT.INSTANCE);
    public static final Lazy lazyGP6 = LazyKt.lazy(GP6.INSTANCE);
    public static final Lazy lazyZH = LazyKt.lazy(zH.INSTANCE);
    public static final Lazy lazyEDp = LazyKt.lazy(EDp.INSTANCE);
    public static final Lazy lazyPj = LazyKt.lazy(pj.INSTANCE);
    public static final Lazy lazyC47 = LazyKt.lazy(c47.INSTANCE);
    public static final Lazy lazyU6 = LazyKt.lazy(u6.INSTANCE);
    public static final Lazy lazyAho = LazyKt.lazy(Aho.INSTANCE);
    public static final Lazy lazyKD = LazyKt.lazy(KD.INSTANCE);
    public static final Lazy lazyGi = LazyKt.lazy(Gi.INSTANCE);
    public static final Lazy lazyXDp = LazyKt.lazy(XDp.INSTANCE);
    public static final Lazy lazyKvV = LazyKt.lazy(KvV.INSTANCE);
    public static final Lazy lazyMk0 = LazyKt.lazy(mk0.INSTANCE);
    public static final Lazy lazySFm = LazyKt.lazy(sFm.INSTANCE);
    public static final Lazy lazyYrI = LazyKt.lazy(YrI.INSTANCE);
    public static final Lazy lazyLh = LazyKt.lazy(Lh.INSTANCE);
    public static final Lazy lazyHl = LazyKt.lazy(hl.INSTANCE);
    public static final Lazy lazyFQ = LazyKt.lazy(FQ.INSTANCE);
    public static final Lazy lazyMB = LazyKt.lazy(mB.INSTANCE);
    public static final Lazy lazyJ4c = LazyKt.lazy(J4c.INSTANCE);
    public static final Lazy lazyFqi = LazyKt.lazy(Fqi.INSTANCE);
    public static final Lazy lazyGER = LazyKt.lazy(gER.INSTANCE);
    public static final Lazy lazyEAu = LazyKt.lazy(EAu.INSTANCE);
    public static final Lazy lazyNuH = LazyKt.lazy(NuH.INSTANCE);
    public static final Lazy lazyIzP = LazyKt.lazy(izP.INSTANCE);
    public static final Lazy lazyY25 = LazyKt.lazy(y25.INSTANCE);
    public static final Lazy lazyWxA = LazyKt.lazy(WxA.INSTANCE);
    public static final Lazy lazyX5 = LazyKt.lazy(x5.INSTANCE);
    public static final Lazy lazyOTl = LazyKt.lazy(OTl.INSTANCE);
    public static final Lazy lazyQzM = LazyKt.lazy(QzM.INSTANCE);
    public static final Lazy lazyQ7 = LazyKt.lazy(Q7.INSTANCE);
    public static final Lazy lazyNZL = LazyKt.lazy(nZL.INSTANCE);
    public static final Lazy lazyYzb = LazyKt.lazy(yzb.INSTANCE);
    public static final Lazy lazyI0 = LazyKt.lazy(I0.INSTANCE);
    public static final Lazy lazyPkN = LazyKt.lazy(PkN.INSTANCE);
    public static final Lazy lazyNZ0 = LazyKt.lazy(nZ0.INSTANCE);
    public static final Lazy lazyOa = LazyKt.lazy(Oa.INSTANCE);
    public static final Lazy lazyJKh = LazyKt.lazy(JKh.INSTANCE);
    public static final Lazy lazyDxR = LazyKt.lazy(dxR.INSTANCE);
    public static final Lazy lazyC2Q = LazyKt.lazy(C2Q.INSTANCE);
    public static final Lazy lazyLWK = LazyKt.lazy(lWK.INSTANCE);
    public static final Lazy lazyZoE = LazyKt.lazy(ZoE.INSTANCE);
    public static final Lazy lazyVmN = LazyKt.lazy(VmN.INSTANCE);
    public static final Lazy lazyV7g = LazyKt.lazy(V7g.INSTANCE);
    public static final Lazy lazyWM = LazyKt.lazy(WM.INSTANCE);
    public static final Lazy lazyGfz = LazyKt.lazy(gfz.INSTANCE);
    public static final Lazy lazyLYc = LazyKt.lazy(LYc.INSTANCE);
    public static final Lazy lazyIDw = LazyKt.lazy(iDw.INSTANCE);
    public static final Lazy lazyZ4 = LazyKt.lazy(Z4.INSTANCE);
    public static final Lazy lazyOT = LazyKt.lazy(OT.INSTANCE);
    public static final Lazy lazyTsO = LazyKt.lazy(tsO.INSTANCE);
    public static final Lazy lazyGfS = LazyKt.lazy(gfS.INSTANCE);
    public static final Lazy lazyQYs = LazyKt.lazy(qYs.INSTANCE);
    public static final Lazy lazyLR0 = LazyKt.lazy(LR0.INSTANCE);
    public static final Lazy lazyIk = LazyKt.lazy(Ik.INSTANCE);
    public static final Lazy lazyYyI = LazyKt.lazy(YyI.INSTANCE);
    public static final Lazy lazyRQ = LazyKt.lazy(rQ.INSTANCE);
    public static final Lazy lazyKFa = LazyKt.lazy(KFa.INSTANCE);
    public static final Lazy lazyZEO = LazyKt.lazy(ZEO.INSTANCE);
    public static final Lazy lazyZ82 = LazyKt.lazy(z82.INSTANCE);
    public static final Lazy lazyQV = LazyKt.lazy(qV.INSTANCE);
    public static final Lazy lazyUIV = LazyKt.lazy(UIV.INSTANCE);

    static {
        // v5c.INSTANCE is evaluated after lazyUIV and before lazyLrj, with the result discarded.
        LazyKt.lazy(v5c.INSTANCE);
    }

    public static final Lazy lazyLrj = LazyKt.lazy(lrj.INSTANCE);
    public static final Lazy lazySf = LazyKt.lazy(sf.INSTANCE);
    public static final Lazy lazyTK = LazyKt.lazy(TK.INSTANCE);
    public static final Lazy lazyWzg = LazyKt.lazy(Wzg.INSTANCE);
    public static final Lazy lazyDcb = LazyKt.lazy(Dcb.INSTANCE);
    public static final Lazy lazyQL = LazyKt.lazy(qL.INSTANCE);
    public static final Lazy lazyCRi = LazyKt.lazy(CRi.INSTANCE);
    public static final Lazy lazyS9X = LazyKt.lazy(s9X.INSTANCE);
    public static final Lazy lazyNs = LazyKt.lazy(Ns.INSTANCE);
    public static final Lazy lazyJM = LazyKt.lazy(jM.INSTANCE);
    public static final Lazy lazyQ0D = LazyKt.lazy(Q0D.INSTANCE);
    public static final Lazy lazyYl = LazyKt.lazy(yl.INSTANCE);
    public static final Lazy lazyLx = LazyKt.lazy(Lx.INSTANCE);
    public static final Lazy lazyVrO = LazyKt.lazy(VrO.INSTANCE);
    public static final Lazy lazyLe = LazyKt.lazy(Le.INSTANCE);
    public static final Lazy lazyQBW = LazyKt.lazy(qBW.INSTANCE);
    public static final Lazy lazyBQ = LazyKt.lazy(bQ.INSTANCE);
    public static final Lazy lazyGIl = LazyKt.lazy(gIl.INSTANCE);
    public static final Lazy lazyHue = LazyKt.lazy(Hue.INSTANCE);
    public static final Lazy lazyChf = LazyKt.lazy(Chf.INSTANCE);
    public static final Lazy lazyOPW = LazyKt.lazy(oPW.INSTANCE);
    public static final Lazy lazyIKt = LazyKt.lazy(iKt.INSTANCE);
    public static final Lazy lazyDMs = LazyKt.lazy(dMs.INSTANCE);
    public static final Lazy lazyAqJ = LazyKt.lazy(aqJ.INSTANCE);
    public static final Lazy lazyNv = LazyKt.lazy(Nv.INSTANCE);
    public static final Lazy lazyR2a = LazyKt.lazy(R2a.INSTANCE);
    public static final Lazy lazyUVU = LazyKt.lazy(UVU.INSTANCE);
    public static final Lazy lazyO6 = LazyKt.lazy(o6.INSTANCE);
    public static final Lazy lazyBdB = LazyKt.lazy(bdB.INSTANCE);
    public static final Lazy lazyWz = LazyKt.lazy(Wz.INSTANCE);
    public static final Lazy lazyOgk = LazyKt.lazy(Ogk.INSTANCE);
    public static final Lazy lazyEKo = LazyKt.lazy(EKo.INSTANCE);
    public static final Lazy lazyEfK = LazyKt.lazy(efK.INSTANCE);
    public static final Lazy lazyLB = LazyKt.lazy(lB.INSTANCE);
    public static final Lazy lazyG3d = LazyKt.lazy(G3d.INSTANCE);
    public static final Lazy lazyY4 = LazyKt.lazy(Y4.INSTANCE);
    public static final Lazy lazyNXp = LazyKt.lazy(nXp.INSTANCE);
    public static final Lazy lazyYH8 = LazyKt.lazy(YH8.INSTANCE);
    public static final Lazy lazyUvG = LazyKt.lazy(UvG.INSTANCE);
    public static final Lazy lazyOLB = LazyKt.lazy(oLB.INSTANCE);
    public static final Lazy lazyEz1 = LazyKt.lazy(Ez1.INSTANCE);
    public static final Lazy lazyNMh = LazyKt.lazy(nMh.INSTANCE);

    static {
        // zj, stp and b2M are evaluated in that order here, between lazyNMh and lazyBG, and
        // nothing is kept.
        LazyKt.lazy(zj.INSTANCE);
        LazyKt.lazy(stp.INSTANCE);
        LazyKt.lazy(b2M.INSTANCE);
    }

    public static final Lazy lazyBG = LazyKt.lazy(bG.INSTANCE);
    public static final Lazy lazyFSr = LazyKt.lazy(FSr.INSTANCE);
    public static final Lazy lazySs9 = LazyKt.lazy(Ss9.INSTANCE);
    public static final Lazy lazyLL = LazyKt.lazy(lL.INSTANCE);
    public static final Lazy lazyRH = LazyKt.lazy(RH.INSTANCE);
    public static final Lazy lazyO74 = LazyKt.lazy(o74.INSTANCE);
    public static final Lazy lazyCGf = LazyKt.lazy(CGf.INSTANCE);
    public static final Lazy lazyI3 = LazyKt.lazy(I3.INSTANCE);
    public static final Lazy lazyKDc = LazyKt.lazy(kDc.INSTANCE);
    public static final Lazy lazyG84 = LazyKt.lazy(G84.INSTANCE);
    public static final Lazy lazyRdX = LazyKt.lazy(rdX.INSTANCE);
    public static final Lazy lazyNVl = LazyKt.lazy(nVl.INSTANCE);
    public static final Lazy lazyLu = LazyKt.lazy(Lu.INSTANCE);
    public static final Lazy lazyTNc = LazyKt.lazy(tNc.INSTANCE);
    public static final Lazy lazyUzO = LazyKt.lazy(uzO.INSTANCE);
    public static final Lazy lazyZLi = LazyKt.lazy(zLi.INSTANCE);
    public static final Lazy lazyRu = LazyKt.lazy(ru.INSTANCE);
    public static final Lazy lazyFZz = LazyKt.lazy(fZz.INSTANCE);
    public static final Lazy lazyOZc = LazyKt.lazy(OZc.INSTANCE);
    public static final Lazy lazyL4 = LazyKt.lazy(L4.INSTANCE);
    public static final Lazy lazyBPu = LazyKt.lazy(BPu.INSTANCE);
    public static final Lazy lazyEY = LazyKt.lazy(EY.INSTANCE);
    public static final Lazy lazyGL = LazyKt.lazy(gL.INSTANCE);
    public static final Lazy lazyOs = LazyKt.lazy(Os.INSTANCE);
    public static final Lazy lazyTr = LazyKt.lazy(Tr.INSTANCE);
    public static final Lazy lazySYE = LazyKt.lazy(SYE.INSTANCE);
    public static final Lazy lazyYUf = LazyKt.lazy(yUf.INSTANCE);
    public static final Lazy lazyA5y = LazyKt.lazy(A5y.INSTANCE);
    public static final Lazy lazyShL = LazyKt.lazy(shL.INSTANCE);
    public static final Lazy lazyLnp = LazyKt.lazy(lnp.INSTANCE);

    static {
        // J8.INSTANCE is evaluated after lazyLnp and before lazyMoN, with the result discarded.
        LazyKt.lazy(J8.INSTANCE);
    }

    public static final Lazy lazyMoN = LazyKt.lazy(moN.INSTANCE);
    public static final Lazy lazyMsP = LazyKt.lazy(msP.INSTANCE);
    public static final Lazy lazyRec = LazyKt.lazy(rec.INSTANCE);
    public static final Lazy lazyJP = LazyKt.lazy(jP.INSTANCE);

    static {
        // cSN.INSTANCE is evaluated between lazyJP and lazyZbY, with the result discarded.
        LazyKt.lazy(cSN.INSTANCE);
    }

    public static final Lazy lazyZbY = LazyKt.lazy(ZbY.INSTANCE);
    public static final Lazy lazyQHM = LazyKt.lazy(QHM.INSTANCE);
    public static final Lazy lazyWB9 = LazyKt.lazy(wB9.INSTANCE);

    static {
        // rP and then TjK are evaluated here, between lazyWB9 and lazyGcf, and nothing is kept.
        LazyKt.lazy(rP.INSTANCE);
        LazyKt.lazy(TjK.INSTANCE);
    }

    public static final Lazy lazyGcf = LazyKt.lazy(gcf.INSTANCE);
    public static final Lazy lazyOSR = LazyKt.lazy(OSR.INSTANCE);
    public static final Lazy lazyEP = LazyKt.lazy(eP.INSTANCE);
    public static final Lazy lazyZ3Q = LazyKt.lazy(Z3Q.INSTANCE);
    public static final Lazy lazyRIB = LazyKt.lazy(RIB.INSTANCE);

    static {
        // xBI.INSTANCE is evaluated between lazyRIB and lazyTV, with the result discarded.
        LazyKt.lazy(xBI.INSTANCE);
    }

    public static final Lazy lazyTV = LazyKt.lazy(TV.INSTANCE);
    public static final Lazy lazyOmg = LazyKt.lazy(Omg.INSTANCE);

    static {
        // TBT.INSTANCE is evaluated between lazyOmg and lazyJAY, with the result discarded.
        LazyKt.lazy(TBT.INSTANCE);
    }

    public static final Lazy lazyJAY = LazyKt.lazy(JAY.INSTANCE);
    public static final Lazy lazyFFk = LazyKt.lazy(FFk.INSTANCE);
    public static final Lazy lazyYOY = LazyKt.lazy(yOY.INSTANCE);
    public static final Lazy lazyR9 = LazyKt.lazy(R9.INSTANCE);
    public static final Lazy lazyQYm = LazyKt.lazy(qYm.INSTANCE);

    static {
        // xdy and then Ir are evaluated here, between lazyQYm and lazyEZ, and nothing is kept.
        LazyKt.lazy(xdy.INSTANCE);
        LazyKt.lazy(Ir.INSTANCE);
    }

    public static final Lazy lazyEZ = LazyKt.lazy(eZ.INSTANCE);
    public static final Lazy lazyC1 = LazyKt.lazy(c1.INSTANCE);

    static {
        // eUU and then PG4 are evaluated here, between lazyC1 and lazyGM, and nothing is kept.
        LazyKt.lazy(eUU.INSTANCE);
        LazyKt.lazy(PG4.INSTANCE);
    }

    public static final Lazy lazyGM = LazyKt.lazy(gM.INSTANCE);
    public static final Lazy lazyE3 = LazyKt.lazy(e3.INSTANCE);

    static {
        // Ly.INSTANCE is evaluated between lazyE3 and lazyWbi, with the result discarded.
        LazyKt.lazy(Ly.INSTANCE);
    }

    public static final Lazy lazyWbi = LazyKt.lazy(Wbi.INSTANCE);
    public static final Lazy lazyFu = LazyKt.lazy(fu.INSTANCE);

    static {
        // HM5.INSTANCE is evaluated between lazyFu and lazyKDN, with the result discarded.
        LazyKt.lazy(HM5.INSTANCE);
    }

    public static final Lazy lazyKDN = LazyKt.lazy(kDN.INSTANCE);
    public static final Lazy lazyVr = LazyKt.lazy(vr.INSTANCE);
    public static final Lazy lazyRW = LazyKt.lazy(RW.INSTANCE);
    public static final Lazy lazyV94 = LazyKt.lazy(V94.INSTANCE);
    public static final Lazy lazyBEp = LazyKt.lazy(BEp.INSTANCE);
    public static final Lazy lazyX7M = LazyKt.lazy(x7M.INSTANCE);
    public static final Lazy lazyNE = LazyKt.lazy(NE.INSTANCE);
    public static final Lazy lazyZt = LazyKt.lazy(Zt.INSTANCE);
    public static final Lazy lazyG3H = LazyKt.lazy(g3H.INSTANCE);
    public static final Lazy lazyDBj = LazyKt.lazy(dBj.INSTANCE);

    static {
        // lS and then IrJ are evaluated here, between lazyDBj and lazyNM, and nothing is kept.
        LazyKt.lazy(lS.INSTANCE);
        LazyKt.lazy(IrJ.INSTANCE);
    }

    public static final Lazy lazyNM = LazyKt.lazy(nM.INSTANCE);
    public static final Lazy lazyAPm = LazyKt.lazy(APm.INSTANCE);
    public static final Lazy lazyQ4 = LazyKt.lazy(Q4.INSTANCE);
    public static final Lazy lazyJeD = LazyKt.lazy(JeD.INSTANCE);

    static {
        // B0.INSTANCE is evaluated between lazyJeD and lazyIt, with the result discarded.
        LazyKt.lazy(B0.INSTANCE);
    }

    public static final Lazy lazyIt = LazyKt.lazy(It.INSTANCE);
    public static final Lazy lazyNC = LazyKt.lazy(nC.INSTANCE);
    public static final Lazy lazyRLY = LazyKt.lazy(RLY.INSTANCE);
    public static final Lazy lazyCd2 = LazyKt.lazy(cd2.INSTANCE);
    public static final Lazy lazyYT = LazyKt.lazy(yT.INSTANCE);
    public static final Lazy lazyZr = LazyKt.lazy(Zr.INSTANCE);
    public static final Lazy lazyVwf = LazyKt.lazy(Vwf.INSTANCE);
    public static final Lazy lazyFk4 = LazyKt.lazy(fk4.INSTANCE);
    public static final Lazy lazySt = LazyKt.lazy(st.INSTANCE);
    public static final Lazy lazyM5f = LazyKt.lazy(m5f.INSTANCE);
    public static final Lazy lazyJRI = LazyKt.lazy(jRI.INSTANCE);
    public static final Lazy lazyA6e = LazyKt.lazy(A6e.INSTANCE);
    public static final Lazy lazyA2 = LazyKt.lazy(A2.INSTANCE);
    public static final Lazy lazySg = LazyKt.lazy(Sg.INSTANCE);
    public static final Lazy lazyPnD = LazyKt.lazy(pnD.INSTANCE);
    public static final Lazy lazyFV = LazyKt.lazy(FV.INSTANCE);
    public static final Lazy lazyJal = LazyKt.lazy(jal.INSTANCE);
    public static final Lazy lazyJ6 = LazyKt.lazy(j6.INSTANCE);
    public static final Lazy lazyNW1 = LazyKt.lazy(nW1.INSTANCE);
    public static final Lazy lazyHw = LazyKt.lazy(Hw.INSTANCE);
    public static final Lazy lazyXxX = LazyKt.lazy(xxX.INSTANCE);
    public static final Lazy lazyPxz = LazyKt.lazy(Pxz.INSTANCE);
    public static final Lazy lazyOd = LazyKt.lazy(od.INSTANCE);
    public static final Lazy lazyOM = LazyKt.lazy(oM.INSTANCE);
    public static final Lazy lazyHia = LazyKt.lazy(Hia.INSTANCE);
    public static final Lazy lazyAu = LazyKt.lazy(au.INSTANCE);
    public static final Lazy lazyVq = LazyKt.lazy(Vq.INSTANCE);
    public static final Lazy lazyExG = LazyKt.lazy(exG.INSTANCE);
    public static final Lazy lazyDIi = LazyKt.lazy(DIi.INSTANCE);
    public static final Lazy lazyNl = LazyKt.lazy(Nl.INSTANCE);
    public static final Lazy lazyKc5 = LazyKt.lazy(kc5.INSTANCE);
    public static final Lazy lazyJE0 = LazyKt.lazy(JE0.INSTANCE);
    public static final Lazy lazyBi = LazyKt.lazy(Bi.INSTANCE);
    public static final Lazy lazyVGB = LazyKt.lazy(VGB.INSTANCE);
    public static final Lazy lazyHS6 = LazyKt.lazy(HS6.INSTANCE);
    public static final Lazy lazyDfx = LazyKt.lazy(Dfx.INSTANCE);
    public static final Lazy lazyEtp = LazyKt.lazy(etp.INSTANCE);
    public static final Lazy lazyZWe = LazyKt.lazy(ZWe.INSTANCE);
    public static final Lazy lazyXqu = LazyKt.lazy(xqu.INSTANCE);
    public static final Lazy lazyGdP = LazyKt.lazy(GdP.INSTANCE);
    public static final Lazy lazyBx = LazyKt.lazy(bx.INSTANCE);
    public static final Lazy lazyUo8 = LazyKt.lazy(Uo8.INSTANCE);
    public static final Lazy lazyBN = LazyKt.lazy(BN.INSTANCE);
    public static final Lazy lazyV0 = LazyKt.lazy(v0.INSTANCE);
    public static final Lazy lazyDi = LazyKt.lazy(Di.INSTANCE);
    public static final Lazy lazyJY = LazyKt.lazy(jY.INSTANCE);
    public static final Lazy lazyNHL = LazyKt.lazy(nHL.INSTANCE);
    public static final Lazy lazyGkt = LazyKt.lazy(gkt.INSTANCE);
    /**
     * Last step of class initialization. Any field appended after this line runs after every entry
     * above, including all the discarded calls.
     */
    public static final Lazy lazyG6m = LazyKt.lazy(G6m.INSTANCE);

    // Read by callers; the hidden strings these held are not part of the first commit.
    public static final Lazy<String> accountName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> adRawStringLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> adString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> adStringLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> allowedEnvKeysName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> allowedNameA = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> allowedNameB = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> allowedNameC = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> allowedNameD = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> allowedNameDefault = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> allowedPatternLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> allowedPatternsName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> alternateSettingsEntryName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> androidIdKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> androidIdName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> apiBaseUrl = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> appDirName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> appId = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> appInfoChannelName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> appInfoIdentifierKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> appNameKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> appVersion = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> attributeName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> auxKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> auxKey2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> basePath = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> batchNameKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> batteryInfo = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> blockedKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cacheDirPath = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cacheFileNameLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cacheKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cacheKeyProvider = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cachedLabel = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cachedName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cachedTag = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cachedText = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> callbackPrimaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> callbackSecondaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cellInfosName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cipherKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> codeSuffixLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> collectTimeoutKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configAppIdKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configBaseKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configDeviceKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configIoKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configLabelKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configNameKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configPrimaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configQuaternaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configRcKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configSecondaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configSessionKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configTagKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configTertiaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configUserKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configValueKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> configVersionKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> constantListFirst = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> constantListSecond = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> constantListThird = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> cooldownKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> countKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> countryKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> dataField = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> dataName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultChannelName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultDescriptorLabel = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultEndpointName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultLabelName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultPolicyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultProviderName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultSettingsEntryName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> defaultValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> deferredStringLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> deviceInfoNameLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> disparityComponentN2Provider = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> displayInfoName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> ecCurveName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> eighthKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> eleventhKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> emptyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> emptyTag = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> emulatorCheck = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> enabledKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> endpointUrl = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> envKeyLazy1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> envKeyLazy2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> envKeyLazy3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> envKeyLazy4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> envKeyLazy5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> envKeyLazy6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> envVarName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> errorState2Name = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> eventCountKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> eventEndpoint = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> eventReportFlagKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> eventTopicPlatformKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> exitReasonsFlagKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> exitReasonsLimitKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> expiryMonthPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> externalSubdirName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> extraPathsKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> fallbackKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> fallbackNamespace = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> fallbackTimestampKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> fifthKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> fileNameToFind = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> filePrefix = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> fileSuffix = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> fileSuffixLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> firstConstantLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> firstKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> firstPathSegment = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> firstSeenKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> firstSourceValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> flagKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> flagKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> fourthKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> grepPatternLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group1Entry1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group1Entry2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group1Entry3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group1Entry4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group1Entry5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group1Entry6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group2Entry1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group2Entry2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry10 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry11 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry12 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry13 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry14 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry15 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry16 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry8 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group3Entry9 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group4Entry1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group4Entry2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group4Entry3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group5Entry1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group6Entry1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group6Entry2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group6Entry3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group6Entry4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group6Entry5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group6Entry6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> group6Entry7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> header = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> headerName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> headerValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> historyLimitKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> historyStorageKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> hlString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> includeRootMarkersKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> itemName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> jobTagKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> key = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> keyStoreProvider = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> labelKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> labelValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> lastRunKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> lastStopKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> lazyDefault = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> lazyString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> lazyTagName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> lazyValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> limitKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> listConverterName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> locale = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> localeKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> locationFixKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> maxCountKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> maxLengthKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> nameValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> networkKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> ninthKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> packageName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> pairName1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> pairName2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> pendingKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> preferenceKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> preferenceName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> prefsNameLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName10 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName11 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName12 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName13 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName14 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName15 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName16 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName17 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName18 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName19 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName20 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName21 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName22 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName23 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName24 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName25 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName8 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryName9 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryNamespace = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> primaryTimestampKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> procStatusFilePath = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> procStatusPathFormat = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> processLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> profileName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> propertyNameLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> qString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName10 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName11 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName12 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName13 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName14 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName15 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName16 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName17 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName8 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> quaternaryName9 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rcLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> readme = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> recentItemsLimitKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> recordNameLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> reflectedClassName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> regionKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> registryString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> resultKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> retryEnabledKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootMarker1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootMarker2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootMarker3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootMarker4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootMarker5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootMarker6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootMarker7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootMarker8 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> rootPrefixLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> scanRecordFirstKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> scanRecordFourthKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> scanRecordSecondKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> scanRecordThirdKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> scheduledResultKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> scheduledRetryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> scheduledTimeoutKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sdkNameKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sdkNameValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sdkPrefixLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sdkStatusName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sdkVersion = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondConstantLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondPathSegment = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondSourceValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName10 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName11 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName12 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName13 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName14 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName15 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName16 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName17 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName18 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName19 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName20 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName21 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName22 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName23 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName24 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName25 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName26 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName27 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName28 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName8 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryName9 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> secondaryString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sectionKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sensorEntryName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sentCountKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> serialHash = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sessionListName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sessionStartKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey10 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey11 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey12 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey13 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey14 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey15 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey16 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey17 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey18 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey19 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey20 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey21 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey22 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey23 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey24 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey25 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey26 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey27 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey28 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey29 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey30 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey31 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey32 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey33 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey34 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey35 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey36 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey37 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey38 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey39 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey40 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey41 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey42 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey43 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey44 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey45 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey46 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey47 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey48 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey49 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey50 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey51 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey52 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey53 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey54 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey55 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey56 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey57 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey58 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey59 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey60 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey61 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey62 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey63 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey64 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey65 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey66 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey67 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey68 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey69 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey70 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey71 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey72 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey73 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey74 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey75 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey76 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey77 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey78 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey79 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey8 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey80 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey82 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey83 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey84 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingKey9 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> settingsLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> seventhKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> simpleKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> singleName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sixthKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sourceDescription = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sourceKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sourceName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sourceResultUnknownName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> sseLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stateKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> statusKeyPrefix = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> statusStorageKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> storageEnabledKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> storageKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> storeKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> storeNameProvider = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> storedStringLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> streamKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey10 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey11 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey12 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey8 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringKey9 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> stringLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> suffix = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> suffixKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> supplierReValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> supplierS2Value = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> supplierS92Value = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> supportedProviderDName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> syncIntervalKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> syncListKeyA = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> syncListKeyB = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> syncListenerKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> systemNamespaceLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tag = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tagValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tenthKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName10 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName11 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName12 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName13 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName14 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName15 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName16 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName17 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName18 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName19 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName20 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName8 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tertiaryName9 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> textValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> textValueLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> thirdConstantLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> thirdKeyName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> throttleIntervalKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tierKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tierName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> timeSample = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> timeoutKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> timestampField = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> tokenLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> typeKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> usageStatsKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> userAgent = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> version = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> version2Name = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> versionKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final Lazy<String> vhLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
    public static final String cardDigitsPattern = StringDecoder.decryptBytesToString(new byte[]{});
}
