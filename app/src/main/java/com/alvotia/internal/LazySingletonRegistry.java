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
    public static final Lazy lazyARS = LazyKt.b(ARS.INSTANCE);
    /**
     * This entry reads a member named instance, not INSTANCE as every other line does. It still
     * initializes TagStringSupplier at this point in the sequence. The field name also drops the
     * lazy prefix the others use.
     */
    public static final Lazy tagStringSupplier = LazyKt.b(TagStringSupplier.instance);
    public static final Lazy lazyEd = LazyKt.b(Ed.INSTANCE);
    public static final Lazy lazyFWK = LazyKt.b(FWK.INSTANCE);
    public static final Lazy lazyGcs = LazyKt.b(gcs.INSTANCE);
    public static final Lazy lazyY3 = LazyKt.b(Y3.INSTANCE);
    public static final Lazy decodeProviderZeta = LazyKt.b(DecodeProviderZeta.INSTANCE);
    public static final Lazy lazyEc = LazyKt.b(Ec.INSTANCE);
    /**
     * Fields are public static final, so callers bind to them by name. Renaming or removing one
     * changes this class's API, while adding one only adds another step to initialization.
     */
    public static final Lazy lazyEmptyBytesDecoderOne = LazyKt.b(EmptyBytesDecoderOne.INSTANCE);
    public static final Lazy lazyEn = LazyKt.b(en.INSTANCE);
    public static final Lazy lazyBytesDecodeProviderC = LazyKt.b(BytesDecodeProviderC.INSTANCE);
    public static final Lazy lazyDecodeProviderEta = LazyKt.b(DecodeProviderEta.INSTANCE);
    public static final Lazy lazyEmptyDecodeSupplierUv = LazyKt.b(EmptyDecodeSupplierUv.INSTANCE);
    public static final Lazy lazyE9 = LazyKt.b(E9.INSTANCE);
    public static final Lazy lazySignatureKeySupplier = LazyKt.b(SignatureKeySupplier.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierC3 = LazyKt.b(EmptyBytesSupplierC3.INSTANCE);
    public static final Lazy lazyEmptyNonceSupplierB = LazyKt.b(EmptyNonceSupplierB.INSTANCE);
    public static final Lazy lazyNameValueSupplier = LazyKt.b(NameValueSupplier.INSTANCE);
    public static final Lazy lazyYe = LazyKt.b(Ye.INSTANCE);
    public static final Lazy lazyDecodedTextSupplierT = LazyKt.b(DecodedTextSupplierT.INSTANCE);
    public static final Lazy lazySl = LazyKt.b(Sl.INSTANCE);
    public static final Lazy lazyEmptyBytesDecoderSeventeen = LazyKt.b(EmptyBytesDecoderSeventeen.INSTANCE);
    public static final Lazy lazyEmptyDigestSupplierJ = LazyKt.b(EmptyDigestSupplierJ.INSTANCE);
    public static final Lazy lazyDecodedTextSupplierI = LazyKt.b(DecodedTextSupplierI.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierE2 = LazyKt.b(EmptyBytesSupplierE2.INSTANCE);
    public static final Lazy lazyJh = LazyKt.b(jh.INSTANCE);
    public static final Lazy lazyLn = LazyKt.b(ln.INSTANCE);
    public static final Lazy lazyDecodedTextSupplierQ = LazyKt.b(DecodedTextSupplierQ.INSTANCE);
    public static final Lazy lazyBD8 = LazyKt.b(BD8.INSTANCE);
    public static final Lazy lazyLW = LazyKt.b(LW.INSTANCE);
    public static final Lazy lazyS1I = LazyKt.b(S1I.INSTANCE);
    public static final Lazy lazyT39 = LazyKt.b(T39.INSTANCE);
    public static final Lazy lazyRg4 = LazyKt.b(Rg4.INSTANCE);
    public static final Lazy lazyCeD = LazyKt.b(ceD.INSTANCE);
    public static final Lazy lazyEmptyDigestSupplierD = LazyKt.b(EmptyDigestSupplierD.INSTANCE);
    public static final Lazy lazyW6Y = LazyKt.b(w6Y.INSTANCE);
    public static final Lazy lazyBytesDecodeProviderA = LazyKt.b(BytesDecodeProviderA.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierG = LazyKt.b(EmptyByteSupplierG.INSTANCE);
    public static final Lazy lazyEmptyInputSaltSupplier = LazyKt.b(EmptyInputSaltSupplier.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierAlpha2 = LazyKt.b(EmptyBytesSupplierAlpha2.INSTANCE);
    public static final Lazy lazyFZ = LazyKt.b(FZ.INSTANCE);
    public static final Lazy lazyEmptyBytesProviderTen = LazyKt.b(EmptyBytesProviderTen.INSTANCE);
    public static final Lazy lazyBytesDecodeProviderB = LazyKt.b(BytesDecodeProviderB.INSTANCE);
    public static final Lazy lazyByteDecodeSupplierB = LazyKt.b(ByteDecodeSupplierB.INSTANCE);
    public static final Lazy lazyFS = LazyKt.b(fS.INSTANCE);
    public static final Lazy lazyEmptyBytesProviderH = LazyKt.b(EmptyBytesProviderH.INSTANCE);
    public static final Lazy lazySeedBytesSupplier = LazyKt.b(SeedBytesSupplier.INSTANCE);
    public static final Lazy lazyByteDecoderSupplierId = LazyKt.b(ByteDecoderSupplierId.INSTANCE);
    public static final Lazy lazyEmptyBytesLambdaD = LazyKt.b(EmptyBytesLambdaD.INSTANCE);
    public static final Lazy lazyEmptyBytesDecoderFourteen = LazyKt.b(EmptyBytesDecoderFourteen.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierHJ = LazyKt.b(EmptyBytesSupplierHJ.INSTANCE);
    public static final Lazy lazyMAQ = LazyKt.b(MAQ.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierK = LazyKt.b(EmptyByteSupplierK.INSTANCE);
    public static final Lazy lazyG5C = LazyKt.b(G5C.INSTANCE);
    public static final Lazy lazyMikeBytesSupplier = LazyKt.b(MikeBytesSupplier.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierNu = LazyKt.b(EmptyBytesSupplierNu.INSTANCE);
    public static final Lazy lazyHRN = LazyKt.b(HRN.INSTANCE);
    public static final Lazy lazyKeyBytesProvider = LazyKt.b(KeyBytesProvider.INSTANCE);
    public static final Lazy lazyEmptyDecodeSupplierL = LazyKt.b(EmptyDecodeSupplierL.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierFive = LazyKt.b(EmptyBytesSupplierFive.INSTANCE);
    public static final Lazy lazyCB = LazyKt.b(cB.INSTANCE);
    public static final Lazy lazyDO = LazyKt.b(DO.INSTANCE);
    public static final Lazy lazyEVI = LazyKt.b(EVI.INSTANCE);
    public static final Lazy lazyZXM = LazyKt.b(ZXM.INSTANCE);
    public static final Lazy lazyIG = LazyKt.b(IG.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierDb = LazyKt.b(EmptyBytesSupplierDb.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierA = LazyKt.b(EmptyByteSupplierA.INSTANCE);
    public static final Lazy lazyChannelValueSupplier = LazyKt.b(ChannelValueSupplier.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierB2 = LazyKt.b(EmptyBytesSupplierB2.INSTANCE);
    public static final Lazy lazyEmptyBytesLambdaA = LazyKt.b(EmptyBytesLambdaA.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplier3 = LazyKt.b(EmptyBytesSupplier3.INSTANCE);
    public static final Lazy lazyK5R = LazyKt.b(k5R.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierJ = LazyKt.b(EmptyByteSupplierJ.INSTANCE);
    public static final Lazy lazyFWh = LazyKt.b(fWh.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierXi = LazyKt.b(EmptyBytesSupplierXi.INSTANCE);
    public static final Lazy lazyQueryValueSupplier = LazyKt.b(QueryValueSupplier.INSTANCE);
    public static final Lazy lazyZyX = LazyKt.b(zyX.INSTANCE);
    public static final Lazy lazyEmptyBufferSupplier = LazyKt.b(EmptyBufferSupplier.INSTANCE);
    public static final Lazy lazyEmptyPayloadProviderA = LazyKt.b(EmptyPayloadProviderA.INSTANCE);
    public static final Lazy lazyPrefixSupplier = LazyKt.b(PrefixSupplier.INSTANCE);
    public static final Lazy lazyFTR = LazyKt.b(fTR.INSTANCE);
    public static final Lazy lazyUBg = LazyKt.b(uBg.INSTANCE);
    public static final Lazy lazyDefaultValueSupplier = LazyKt.b(DefaultValueSupplier.INSTANCE);
    public static final Lazy lazyEmptyInputCipherSupplier = LazyKt.b(EmptyInputCipherSupplier.INSTANCE);
    public static final Lazy lazyXLQ = LazyKt.b(XLQ.INSTANCE);
    public static final Lazy lazyBytesSupplierNu = LazyKt.b(BytesSupplierNu.INSTANCE);
    public static final Lazy lazyUGb = LazyKt.b(uGb.INSTANCE);
    public static final Lazy lazyDecodedEmptyStringSupplierB = LazyKt.b(DecodedEmptyStringSupplierB.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierQ = LazyKt.b(EmptyBytesSupplierQ.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierB3 = LazyKt.b(EmptyBytesSupplierB3.INSTANCE);
    public static final Lazy lazyZG = LazyKt.b(zG.INSTANCE);
    public static final Lazy lazyBB = LazyKt.b(bB.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierRf = LazyKt.b(EmptyBytesSupplierRf.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierTheta2 = LazyKt.b(EmptyBytesSupplierTheta2.INSTANCE);
    public static final Lazy lazyZ0C = LazyKt.b(Z0C.INSTANCE);
    public static final Lazy lazyDecodedTextSupplierG = LazyKt.b(DecodedTextSupplierG.INSTANCE);
    public static final Lazy lazyKP = LazyKt.b(kP.INSTANCE);
    public static final Lazy lazyEmptyByteSupplierE = LazyKt.b(EmptyByteSupplierE.INSTANCE);
    public static final Lazy lazyEmptyBytesSupplierB6 = LazyKt.b(EmptyBytesSupplierB6.INSTANCE);
    public static final Lazy lazyAF = LazyKt.b(aF.INSTANCE);
    public static final Lazy lazyLazyDecodedStringD = LazyKt.b(LazyDecodedStringD.INSTANCE);
    public static final Lazy lazySdD = LazyKt.b(SdD.INSTANCE);
    public static final Lazy lazyJg2 = LazyKt.b(jg2.INSTANCE);

    static {
        // The returned Lazy is not kept.
        LazyKt.b(SFr.INSTANCE);
        // Each call still evaluates rL.INSTANCE and RtF.INSTANCE at this point in the sequence,
        // after lazyJg2 and before lazyDmJ. Deleting the block drops those class initializations
        // from this file, or leaves them to whatever reads those classes later.
        LazyKt.b(rL.INSTANCE);
        LazyKt.b(RtF.INSTANCE);
    }

    /**
     * These fields resume after the first discarded block. A field inserted anywhere in the file
     * runs at that exact spot, so place new entries where their place in the sequence is intended.
     */
    public static final Lazy lazyDmJ = LazyKt.b(dmJ.INSTANCE);
    public static final Lazy lazyIQd = LazyKt.b(IQd.INSTANCE);

    static {
        // Only w6.INSTANCE is evaluated here, and the Lazy the call returns is dropped. The block
        // sits between lazyIQd and lazyDQ, so its position fixes when w6 initializes relative to
        // them.
        LazyKt.b(w6.INSTANCE);
    }

    public static final Lazy lazyDQ = LazyKt.b(DQ.INSTANCE);
    public static final Lazy lazyUDL = LazyKt.b(UDL.INSTANCE);
    public static final Lazy lazyZM = LazyKt.b(ZM.INSTANCE);
    public static final Lazy lazyH5 = LazyKt.b(H5.INSTANCE);
    public static final Lazy lazyVPR = LazyKt.b(VPR.INSTANCE);
    public static final Lazy lazyW5A = LazyKt.b(W5A.INSTANCE);
    public static final Lazy lazyTiL = LazyKt.b(tiL.INSTANCE);
    public static final Lazy lazyZVY = LazyKt.b(zVY.INSTANCE);
    public static final Lazy lazyQIC = LazyKt.b(qIC.INSTANCE);
    public static final Lazy lazyQAt = LazyKt.b(qAt.INSTANCE);
    public static final Lazy lazyGih = LazyKt.b(gih.INSTANCE);
    public static final Lazy lazyZvX = LazyKt.b(ZvX.INSTANCE);
    public static final Lazy lazyD5m = LazyKt.b(d5m.INSTANCE);
    public static final Lazy lazyFk = LazyKt.b(Fk.INSTANCE);
    public static final Lazy lazyJ1R = LazyKt.b(j1R.INSTANCE);
    public static final Lazy lazyUxs = LazyKt.b(uxs.INSTANCE);
    public static final Lazy lazyOne = LazyKt.b(one.INSTANCE);
    public static final Lazy lazyRs4 = LazyKt.b(rs4.INSTANCE);
    public static final Lazy lazyNp2 = LazyKt.b(np2.INSTANCE);
    public static final Lazy lazyIdh = LazyKt.b(Idh.INSTANCE);
    public static final Lazy lazyIm = LazyKt.b(Im.INSTANCE);
    public static final Lazy lazyAFX = LazyKt.b(AFX.INSTANCE);
    public static final Lazy lazyGbC = LazyKt.b(GbC.INSTANCE);
    public static final Lazy lazyTj = LazyKt.b(tj.INSTANCE);
    public static final Lazy lazySlG = LazyKt.b(slG.INSTANCE);
    public static final Lazy lazyDcn = LazyKt.b(dcn.INSTANCE);
    public static final Lazy lazyAT = LazyKt.b(aT.INSTANCE);
    public static final Lazy lazyCpo = LazyKt.b(cpo.INSTANCE);
    public static final Lazy lazyBUx = LazyKt.b(bUx.INSTANCE);
    public static final Lazy lazyUoW = LazyKt.b(uoW.INSTANCE);
    public static final Lazy lazyNoK = LazyKt.b(NoK.INSTANCE);
    public static final Lazy lazyQw1 = LazyKt.b(Qw1.INSTANCE);
    public static final Lazy lazyCD = LazyKt.b(cD.INSTANCE);
    public static final Lazy lazyTc = LazyKt.b(tc.INSTANCE);

    static {
        // Same pattern as the blocks above: s1 and then qbl are initialized here and the results
        // are not stored. These two lines must stay in this order and between lazyTc and lazyDbc
        // to keep the sequence unchanged.
        LazyKt.b(s1.INSTANCE);
        LazyKt.b(qbl.INSTANCE);
    }

    public static final Lazy lazyDbc = LazyKt.b(dbc.INSTANCE);
    public static final Lazy lazyNLV = LazyKt.b(NLV.INSTANCE);
    public static final Lazy lazyR3 = LazyKt.b(r3.INSTANCE);
    public static final Lazy lazySfu = LazyKt.b(sfu.INSTANCE);
    public static final Lazy lazyWf = LazyKt.b(wf.INSTANCE);
    public static final Lazy lazyPu = LazyKt.b(Pu.INSTANCE);
    public static final Lazy lazyTdm = LazyKt.b(Tdm.INSTANCE);
    public static final Lazy lazyOcI = LazyKt.b(OcI.INSTANCE);
    public static final Lazy lazyBH2 = LazyKt.b(BH2.INSTANCE);
    public static final Lazy lazyX6N = LazyKt.b(x6N.INSTANCE);
    public static final Lazy lazyBHH = LazyKt.b(bHH.INSTANCE);
    public static final Lazy lazyVQL = LazyKt.b(vQL.INSTANCE);
    public static final Lazy lazyOK = LazyKt.b(oK.INSTANCE);
    public static final Lazy lazyNs7 = LazyKt.b(ns7.INSTANCE);
    public static final Lazy lazyI4 = LazyKt.b(I4.INSTANCE);
    public static final Lazy lazyFxi = LazyKt.b(Fxi.INSTANCE);
    public static final Lazy lazyYRd = LazyKt.b(YRd.INSTANCE);
    public static final Lazy lazyRfa = LazyKt.b(rfa.INSTANCE);
    public static final Lazy lazyQmT = LazyKt.b(qmT.INSTANCE);
    public static final Lazy lazyDyc = LazyKt.b(Dyc.INSTANCE);
    public static final Lazy lazyX8h = LazyKt.b(X8h.INSTANCE);
    public static final Lazy lazyZZt = LazyKt.b(ZZt.INSTANCE);
    public static final Lazy lazyEu = LazyKt.b(Eu.INSTANCE);
    public static final Lazy lazyRnE = LazyKt.b(rnE.INSTANCE);
    public static final Lazy lazyHg = LazyKt.b(hg.INSTANCE);
    public static final Lazy lazyMt4 = LazyKt.b(Mt4.INSTANCE);
    public static final Lazy lazyQS = LazyKt.b(QS.INSTANCE);
    public static final Lazy lazyRm4 = LazyKt.b(Rm4.INSTANCE);
    public static final Lazy lazyYC = LazyKt.b(YC.INSTANCE);
    public static final Lazy lazyQPI = LazyKt.b(qPI.INSTANCE);
    public static final Lazy lazyLo = LazyKt.b(Lo.INSTANCE);
    public static final Lazy lazyA0P = LazyKt.b(A0P.INSTANCE);
    public static final Lazy lazyEo6 = LazyKt.b(eo6.INSTANCE);
    public static final Lazy lazyTW = LazyKt.b(TW.INSTANCE);
    public static final Lazy lazyU02 = LazyKt.b(u02.INSTANCE);
    public static final Lazy lazyNw = LazyKt.b(nw.INSTANCE);
    public static final Lazy lazyJ5 = LazyKt.b(J5.INSTANCE);
    public static final Lazy lazyWH9 = LazyKt.b(wH9.INSTANCE);
    public static final Lazy lazyT3 = LazyKt.b(t3.INSTANCE);
    public static final Lazy lazyQSj = LazyKt.b(QSj.INSTANCE);
    public static final Lazy lazyYhz = LazyKt.b(Yhz.INSTANCE);
    public static final Lazy lazyLr = LazyKt.b(lr.INSTANCE);
    public static final Lazy lazyDt1 = LazyKt.b(Dt1.INSTANCE);
    public static final Lazy lazyVNT = LazyKt.b(VNT.INSTANCE);
    public static final Lazy lazyDPf = LazyKt.b(DPf.INSTANCE);
    public static final Lazy lazyX1x = LazyKt.b(x1x.INSTANCE);
    public static final Lazy lazyHE = LazyKt.b(hE.INSTANCE);
    public static final Lazy lazyUga = LazyKt.b(Uga.INSTANCE);
    public static final Lazy lazyEFH = LazyKt.b(eFH.INSTANCE);
    public static final Lazy lazyXk = LazyKt.b(xk.INSTANCE);
    public static final Lazy lazyK06 = LazyKt.b(K06.INSTANCE);
    public static final Lazy lazyVP2 = LazyKt.b(VP2.INSTANCE);
    public static final Lazy lazyRm = LazyKt.b(Rm.INSTANCE);
    public static final Lazy lazyIfK = LazyKt.b(ifK.INSTANCE);
    public static final Lazy lazyFj0 = LazyKt.b(Fj0.INSTANCE);
    public static final Lazy lazyYI = LazyKt.b(YI.INSTANCE);
    public static final Lazy lazyOp = LazyKt.b(Op.INSTANCE);
    public static final Lazy lazyOIs = LazyKt.b(OIs.INSTANCE);
    public static final Lazy lazyNVu = LazyKt.b(nVu.INSTANCE);
    public static final Lazy lazyPi = LazyKt.b(Pi.INSTANCE);
    public static final Lazy lazyVT = LazyKt.b(vT.INSTANCE);
    public static final Lazy lazyXvo = LazyKt.b(xvo.INSTANCE);
    public static final Lazy lazyYCy = LazyKt.b(yCy.INSTANCE);
    public static final Lazy lazyFR0 = LazyKt.b(FR0.INSTANCE);
    public static final Lazy lazyWEB = LazyKt.b(wEB.INSTANCE);
    public static final Lazy lazyTzq = LazyKt.b(Tzq.INSTANCE);
    public static final Lazy lazyHaT = LazyKt.b(haT.INSTANCE);
    public static final Lazy lazyM9 = LazyKt.b(m9.INSTANCE);
    public static final Lazy lazyMcO = LazyKt.b(McO.INSTANCE);
    public static final Lazy lazyXLP = LazyKt.b(XLP.INSTANCE);
    public static final Lazy lazyRZF = LazyKt.b(RZF.INSTANCE);
    public static final Lazy lazyXBW = LazyKt.b(xBW.INSTANCE);
    public static final Lazy lazyWi = LazyKt.b(wi.INSTANCE);
    public static final Lazy lazyPc = LazyKt.b(pc.INSTANCE);
    public static final Lazy lazyKjf = LazyKt.b(kjf.INSTANCE);
    public static final Lazy lazyFB = LazyKt.b(FB.INSTANCE);
    public static final Lazy lazyB7P = LazyKt.b(b7P.INSTANCE);
    public static final Lazy lazySZ = LazyKt.b(SZ.INSTANCE);
    public static final Lazy lazyWTW = LazyKt.b(wTW.INSTANCE);
    public static final Lazy lazyHz = LazyKt.b(hz.INSTANCE);
    public static final Lazy lazyY5d = LazyKt.b(y5d.INSTANCE);
    public static final Lazy lazyNGW = LazyKt.b(nGW.INSTANCE);
    public static final Lazy lazyZ6H = LazyKt.b(z6H.INSTANCE);
    public static final Lazy lazyJ3X = LazyKt.b(J3X.INSTANCE);
    public static final Lazy lazyTgP = LazyKt.b(tgP.INSTANCE);
    public static final Lazy lazyOXS = LazyKt.b(oXS.INSTANCE);
    public static final Lazy lazyPx2 = LazyKt.b(px2.INSTANCE);
    public static final Lazy lazyJoh = LazyKt.b(joh.INSTANCE);
    public static final Lazy lazyEIr = LazyKt.b(EIr.INSTANCE);
    public static final Lazy lazySGR = LazyKt.b(sGR.INSTANCE);
    public static final Lazy lazyGZE = LazyKt.b(GZE.INSTANCE);
    public static final Lazy lazyHpd = LazyKt.b(Hpd.INSTANCE);
    public static final Lazy lazyBaq = LazyKt.b(baq.INSTANCE);
    public static final Lazy lazyBi7 = LazyKt.b(Bi7.INSTANCE);
    public static final Lazy lazyW6t = LazyKt.b(W6t.INSTANCE);
    public static final Lazy lazyT38 = LazyKt.b(T38.INSTANCE);
    public static final Lazy lazySJ = LazyKt.b(sJ.INSTANCE);
    public static final Lazy lazyFB6 = LazyKt.b(fB6.INSTANCE);
    public static final Lazy lazyTaX = LazyKt.b(TaX.INSTANCE);
    public static final Lazy lazyFHx = LazyKt.b(fHx.INSTANCE);
    public static final Lazy lazyCKx = LazyKt.b(CKx.INSTANCE);
    public static final Lazy lazyGT = LazyKt.b(gT.INSTANCE);
    public static final Lazy lazyYpQ = LazyKt.b(ypQ.INSTANCE);
    public static final Lazy lazyXg0 = LazyKt.b(xg0.INSTANCE);
    public static final Lazy lazyF8p = LazyKt.b(F8p.INSTANCE);
    public static final Lazy lazySO = LazyKt.b(SO.INSTANCE);
    public static final Lazy lazyIuu = LazyKt.b(iuu.INSTANCE);
    public static final Lazy lazyXV = LazyKt.b(xV.INSTANCE);
    public static final Lazy lazyZ8N = LazyKt.b(Z8N.INSTANCE);
    public static final Lazy lazyEhB = LazyKt.b(EhB.INSTANCE);
    public static final Lazy lazyZuW = LazyKt.b(zuW.INSTANCE);
    public static final Lazy lazyIjL = LazyKt.b(ijL.INSTANCE);
    public static final Lazy lazyQ2 = LazyKt.b(q2.INSTANCE);
    public static final Lazy lazyCR = LazyKt.b(CR.INSTANCE);
    public static final Lazy lazyQZ3 = LazyKt.b(qZ3.INSTANCE);
    public static final Lazy lazyWO = LazyKt.b(WO.INSTANCE);
    public static final Lazy lazyHi = LazyKt.b(Hi.INSTANCE);
    public static final Lazy lazyA9n = LazyKt.b(A9n.INSTANCE);
    public static final Lazy lazyPk6 = LazyKt.b(pk6.INSTANCE);
    public static final Lazy lazyD7i = LazyKt.b(d7i.INSTANCE);
    public static final Lazy lazyXrk = LazyKt.b(Xrk.INSTANCE);
    public static final Lazy lazyER = LazyKt.b(eR.INSTANCE);
    public static final Lazy lazyWbE = LazyKt.b(wbE.INSTANCE);
    public static final Lazy lazySe = LazyKt.b(se.INSTANCE);
    public static final Lazy lazyXF = LazyKt.b(xF.INSTANCE);
    public static final Lazy lazyGLO = LazyKt.b(GLO.INSTANCE);
    public static final Lazy lazyVa = LazyKt.b(Va.INSTANCE);
    public static final Lazy lazyJUn = LazyKt.b(JUn.INSTANCE);
    public static final Lazy lazyBt = LazyKt.b(Bt.INSTANCE);
    public static final Lazy lazyIlN = LazyKt.b(ilN.INSTANCE);
    public static final Lazy lazyFky = LazyKt.b(fky.INSTANCE);
    public static final Lazy lazyUt2 = LazyKt.b(ut2.INSTANCE);
    public static final Lazy lazyQ6 = LazyKt.b(Q6.INSTANCE);
    public static final Lazy lazyXM1 = LazyKt.b(XM1.INSTANCE);
    public static final Lazy lazyUgZ = LazyKt.b(ugZ.INSTANCE);
    public static final Lazy lazyDd = LazyKt.b(dd.INSTANCE);

    static {
        // nEG.INSTANCE is evaluated after lazyDd and before lazyZna, with the result discarded.
        LazyKt.b(nEG.INSTANCE);
    }

    public static final Lazy lazyZna = LazyKt.b(Zna.INSTANCE);
    public static final Lazy lazyH3 = LazyKt.b(h3.INSTANCE);
    public static final Lazy lazyHf = LazyKt.b(Hf.INSTANCE);
    public static final Lazy lazySMc = LazyKt.b(SMc.INSTANCE);
    public static final Lazy lazyWt = LazyKt.b(Wt.INSTANCE);
    public static final Lazy lazyXYa = LazyKt.b(xYa.INSTANCE);
    public static final Lazy lazyOXV = LazyKt.b(oXV.INSTANCE);
    public static final Lazy lazyE1B = LazyKt.b(e1B.INSTANCE);
    public static final Lazy lazyXom = LazyKt.b(Xom.INSTANCE);
    public static final Lazy lazyWmv = LazyKt.b(Wmv.INSTANCE);
    public static final Lazy lazyQZJ = LazyKt.b(qZJ.INSTANCE);
    public static final Lazy lazyGK = LazyKt.b(gK.INSTANCE);
    public static final Lazy lazyAHF = LazyKt.b(AHF.INSTANCE);
    public static final Lazy lazyX4l = LazyKt.b(X4l.INSTANCE);
    public static final Lazy lazyCv = LazyKt.b(cv.INSTANCE);
    public static final Lazy lazyE67 = LazyKt.b(E67.INSTANCE);
    public static final Lazy lazyEg5 = LazyKt.b(Eg5.INSTANCE);
    public static final Lazy lazyDjx = LazyKt.b(djx.INSTANCE);
    public static final Lazy lazyEc2 = LazyKt.b(ec2.INSTANCE);
    public static final Lazy lazyHh = LazyKt.b(hh.INSTANCE);
    public static final Lazy lazyPk = LazyKt.b(Pk.INSTANCE);
    public static final Lazy lazyR9v = LazyKt.b(R9v.INSTANCE);
    public static final Lazy lazyAtz = LazyKt.b(Atz.INSTANCE);
    public static final Lazy lazyB1K = LazyKt.b(B1K.INSTANCE);
    public static final Lazy lazyIp = LazyKt.b(ip.INSTANCE);
    public static final Lazy lazyEef = LazyKt.b(eef.INSTANCE);
    public static final Lazy lazyKow = LazyKt.b(Kow.INSTANCE);
    public static final Lazy lazyIP3 = LazyKt.b(IP3.INSTANCE);
    public static final Lazy lazyKz5 = LazyKt.b(kz5.INSTANCE);
    public static final Lazy lazyZ7Z = LazyKt.b(z7Z.INSTANCE);
    public static final Lazy lazyLg9 = LazyKt.b(Lg9.INSTANCE);
    public static final Lazy lazyFrT = LazyKt.b(FrT.INSTANCE);
    public static final Lazy lazyXC = LazyKt.b(xC.INSTANCE);
    public static final Lazy lazyZ3k = LazyKt.b(z3k.INSTANCE);
    public static final Lazy lazyG4 = LazyKt.b(G4.INSTANCE);
    public static final Lazy lazyWqq = LazyKt.b(wqq.INSTANCE);
    public static final Lazy lazyUc = LazyKt.b(uc.INSTANCE);
    public static final Lazy lazyA1m = LazyKt.b(A1m.INSTANCE);
    public static final Lazy lazyHGv = LazyKt.b(hGv.INSTANCE);
    public static final Lazy lazyMjP = LazyKt.b(MjP.INSTANCE);
    public static final Lazy lazyI8g = LazyKt.b(I8g.INSTANCE);
    public static final Lazy lazyDx = LazyKt.b(dx.INSTANCE);
    public static final Lazy lazyVj = LazyKt.b(vj.INSTANCE);
    public static final Lazy lazyHSR = LazyKt.b(hSR.INSTANCE);
    public static final Lazy lazyGuJ = LazyKt.b(GuJ.INSTANCE);
    public static final Lazy lazyUR0 = LazyKt.b(UR0.INSTANCE);
    public static final Lazy lazyF3t = LazyKt.b(F3t.INSTANCE);
    public static final Lazy lazyQc = LazyKt.b(qc.INSTANCE);
    public static final Lazy lazyBld = LazyKt.b(Bld.INSTANCE);
    public static final Lazy lazySU6 = LazyKt.b(SU6.INSTANCE);
    public static final Lazy lazyQk = LazyKt.b(qk.INSTANCE);
    public static final Lazy lazyVZ4 = LazyKt.b(VZ4.INSTANCE);
    public static final Lazy lazyQUq = LazyKt.b(qUq.INSTANCE);
    public static final Lazy lazyMuN = LazyKt.b(MuN.INSTANCE);
    public static final Lazy lazyD7p = LazyKt.b(d7p.INSTANCE);
    public static final Lazy lazyAl = LazyKt.b(al.INSTANCE);
    public static final Lazy lazyGd = LazyKt.b(Gd.INSTANCE);
    public static final Lazy lazyRTa = LazyKt.b(RTa.INSTANCE);
    public static final Lazy lazyL5O = LazyKt.b(L5O.INSTANCE);
    public static final Lazy lazyRUz = LazyKt.b(RUz.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. When tracing this entry, search
     * for N7_2, not N7.
     */
    public static final Lazy lazyN7 = LazyKt.b(N7_2.INSTANCE);
    public static final Lazy lazyZ6F = LazyKt.b(z6F.INSTANCE);
    public static final Lazy lazyUAg = LazyKt.b(uAg.INSTANCE);
    public static final Lazy lazyVD2 = LazyKt.b(vD2.INSTANCE);
    public static final Lazy lazyX5S = LazyKt.b(X5S.INSTANCE);
    public static final Lazy lazyGHF = LazyKt.b(GHF.INSTANCE);
    public static final Lazy lazyUuO = LazyKt.b(uuO.INSTANCE);
    public static final Lazy lazyZEe = LazyKt.b(zEe.INSTANCE);
    public static final Lazy lazyNI = LazyKt.b(nI.INSTANCE);
    public static final Lazy lazyKfQ = LazyKt.b(KfQ.INSTANCE);
    public static final Lazy lazyYCX = LazyKt.b(YCX.INSTANCE);
    public static final Lazy lazyGn = LazyKt.b(gn.INSTANCE);
    public static final Lazy lazyXm4 = LazyKt.b(Xm4.INSTANCE);
    public static final Lazy lazyL9t = LazyKt.b(L9t.INSTANCE);
    public static final Lazy lazyCl = LazyKt.b(Cl.INSTANCE);
    public static final Lazy lazyHrl = LazyKt.b(Hrl.INSTANCE);
    public static final Lazy lazyWY = LazyKt.b(wY.INSTANCE);
    public static final Lazy lazyVPK = LazyKt.b(VPK.INSTANCE);
    public static final Lazy lazyCpf = LazyKt.b(Cpf.INSTANCE);
    public static final Lazy lazyYd = LazyKt.b(Yd.INSTANCE);
    public static final Lazy lazyDc = LazyKt.b(Dc.INSTANCE);
    public static final Lazy lazyYBa = LazyKt.b(YBa.INSTANCE);
    public static final Lazy lazyRo = LazyKt.b(Ro.INSTANCE);
    public static final Lazy lazyWd = LazyKt.b(Wd.INSTANCE);
    public static final Lazy lazyT3X = LazyKt.b(T3X.INSTANCE);
    public static final Lazy lazyP9T = LazyKt.b(p9T.INSTANCE);
    public static final Lazy lazyYU = LazyKt.b(yU.INSTANCE);
    public static final Lazy lazyGCO = LazyKt.b(GCO.INSTANCE);
    public static final Lazy lazyNi2 = LazyKt.b(ni2.INSTANCE);
    public static final Lazy lazyIe = LazyKt.b(Ie.INSTANCE);
    public static final Lazy lazyBl = LazyKt.b(Bl.INSTANCE);
    public static final Lazy lazyM4 = LazyKt.b(M4.INSTANCE);
    public static final Lazy lazyYfO = LazyKt.b(YfO.INSTANCE);
    public static final Lazy lazyTIt = LazyKt.b(tIt.INSTANCE);
    public static final Lazy lazyZGB = LazyKt.b(zGB.INSTANCE);
    public static final Lazy lazyVK9 = LazyKt.b(vK9.INSTANCE);
    public static final Lazy lazyUw2 = LazyKt.b(uw2.INSTANCE);
    public static final Lazy lazyZs = LazyKt.b(Zs.INSTANCE);
    public static final Lazy lazyVX = LazyKt.b(VX.INSTANCE);
    public static final Lazy lazyKzH = LazyKt.b(KzH.INSTANCE);
    public static final Lazy lazyWhS = LazyKt.b(WhS.INSTANCE);
    public static final Lazy lazyFGu = LazyKt.b(FGu.INSTANCE);
    public static final Lazy lazyRB = LazyKt.b(rB.INSTANCE);
    public static final Lazy lazyUO5 = LazyKt.b(uO5.INSTANCE);
    public static final Lazy lazyXI2 = LazyKt.b(xI2.INSTANCE);
    public static final Lazy lazyWvp = LazyKt.b(wvp.INSTANCE);
    public static final Lazy lazySu = LazyKt.b(su.INSTANCE);
    public static final Lazy lazyHg3 = LazyKt.b(hg3.INSTANCE);
    public static final Lazy lazyBwX = LazyKt.b(bwX.INSTANCE);
    public static final Lazy lazyTKm = LazyKt.b(tKm.INSTANCE);
    public static final Lazy lazyTl = LazyKt.b(Tl.INSTANCE);
    public static final Lazy lazyIi5 = LazyKt.b(ii5.INSTANCE);
    public static final Lazy lazyIaw = LazyKt.b(iaw.INSTANCE);
    public static final Lazy lazyIPp = LazyKt.b(iPp.INSTANCE);
    public static final Lazy lazyPgh = LazyKt.b(Pgh.INSTANCE);
    public static final Lazy lazyHWR = LazyKt.b(hWR.INSTANCE);
    public static final Lazy lazyGQ = LazyKt.b(GQ.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for M7_2 when tracing this
     * entry.
     */
    public static final Lazy lazyM7 = LazyKt.b(M7_2.INSTANCE);
    public static final Lazy lazyEaI = LazyKt.b(eaI.INSTANCE);
    public static final Lazy lazyDE = LazyKt.b(DE.INSTANCE);
    public static final Lazy lazyHa = LazyKt.b(Ha.INSTANCE);
    public static final Lazy lazyRz = LazyKt.b(rz.INSTANCE);
    public static final Lazy lazyI9 = LazyKt.b(i9.INSTANCE);
    public static final Lazy lazyFO = LazyKt.b(fO.INSTANCE);
    public static final Lazy lazyGWy = LazyKt.b(GWy.INSTANCE);
    public static final Lazy lazyP20 = LazyKt.b(P20.INSTANCE);
    public static final Lazy lazyZ7 = LazyKt.b(Z7.INSTANCE);
    public static final Lazy lazyNCk = LazyKt.b(nCk.INSTANCE);
    public static final Lazy lazyM1E = LazyKt.b(m1E.INSTANCE);
    public static final Lazy lazyFD = LazyKt.b(FD.INSTANCE);
    public static final Lazy lazyRV = LazyKt.b(RV.INSTANCE);
    public static final Lazy lazyJv = LazyKt.b(Jv.INSTANCE);
    public static final Lazy lazyUrN = LazyKt.b(urN.INSTANCE);
    public static final Lazy lazyCf0 = LazyKt.b(cf0.INSTANCE);
    public static final Lazy lazyNas = LazyKt.b(nas.INSTANCE);
    public static final Lazy lazyPfa = LazyKt.b(pfa.INSTANCE);
    public static final Lazy lazyTmN = LazyKt.b(TmN.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for U8_2 when tracing this
     * entry.
     */
    public static final Lazy lazyU8 = LazyKt.b(U8_2.INSTANCE);
    public static final Lazy lazyFvs = LazyKt.b(fvs.INSTANCE);
    public static final Lazy lazyKtg = LazyKt.b(Ktg.INSTANCE);
    public static final Lazy lazyUD = LazyKt.b(UD.INSTANCE);
    public static final Lazy lazyCw = LazyKt.b(Cw.INSTANCE);
    public static final Lazy lazyP5 = LazyKt.b(p5.INSTANCE);
    public static final Lazy lazyOsH = LazyKt.b(OsH.INSTANCE);
    public static final Lazy lazyIX8 = LazyKt.b(IX8.INSTANCE);
    public static final Lazy lazyVU = LazyKt.b(VU.INSTANCE);
    public static final Lazy lazyUt = LazyKt.b(ut.INSTANCE);
    public static final Lazy lazyJW = LazyKt.b(JW.INSTANCE);
    public static final Lazy lazyF87 = LazyKt.b(f87.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for P1_2 when tracing this
     * entry.
     */
    public static final Lazy lazyP1 = LazyKt.b(P1_2.INSTANCE);
    public static final Lazy lazyI1b = LazyKt.b(I1b.INSTANCE);
    public static final Lazy lazyAvB = LazyKt.b(AvB.INSTANCE);
    public static final Lazy lazyVP = LazyKt.b(vP.INSTANCE);
    public static final Lazy lazyNAQ = LazyKt.b(nAQ.INSTANCE);
    public static final Lazy lazyDsY = LazyKt.b(dsY.INSTANCE);
    public static final Lazy lazyWtH = LazyKt.b(WtH.INSTANCE);
    public static final Lazy lazyOw = LazyKt.b(ow.INSTANCE);
    public static final Lazy lazyO9N = LazyKt.b(o9N.INSTANCE);
    public static final Lazy lazyVvk = LazyKt.b(vvk.INSTANCE);
    public static final Lazy lazyEhW = LazyKt.b(ehW.INSTANCE);
    public static final Lazy lazyIg7 = LazyKt.b(ig7.INSTANCE);
    public static final Lazy lazyVUd = LazyKt.b(VUd.INSTANCE);
    public static final Lazy lazyENP = LazyKt.b(eNP.INSTANCE);
    public static final Lazy lazyEsQ = LazyKt.b(EsQ.INSTANCE);
    public static final Lazy lazyFG = LazyKt.b(fG.INSTANCE);
    public static final Lazy lazyIkU = LazyKt.b(IkU.INSTANCE);
    public static final Lazy lazyKi4 = LazyKt.b(ki4.INSTANCE);
    public static final Lazy lazyHeJ = LazyKt.b(heJ.INSTANCE);
    public static final Lazy lazyU7H = LazyKt.b(U7H.INSTANCE);
    public static final Lazy lazyOWi = LazyKt.b(OWi.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for B7_2 when tracing this
     * entry.
     */
    public static final Lazy lazyB7 = LazyKt.b(B7_2.INSTANCE);
    public static final Lazy lazyZUc = LazyKt.b(ZUc.INSTANCE);
    public static final Lazy lazyYo = LazyKt.b(Yo.INSTANCE);
    public static final Lazy lazyY8 = LazyKt.b(Y8.INSTANCE);
    public static final Lazy lazyEvg = LazyKt.b(evg.INSTANCE);
    public static final Lazy lazyJ6F = LazyKt.b(j6F.INSTANCE);
    public static final Lazy lazyN2 = LazyKt.b(N2.INSTANCE);
    public static final Lazy lazyKB = LazyKt.b(kB.INSTANCE);
    public static final Lazy lazyFOP = LazyKt.b(FOP.INSTANCE);
    public static final Lazy lazyWk7 = LazyKt.b(wk7.INSTANCE);
    public static final Lazy lazyMT = LazyKt.b(MT.INSTANCE);
    public static final Lazy lazyEwt = LazyKt.b(Ewt.INSTANCE);
    public static final Lazy lazyB2 = LazyKt.b(B2.INSTANCE);
    public static final Lazy lazySYY = LazyKt.b(sYY.INSTANCE);
    public static final Lazy lazyYk = LazyKt.b(Yk.INSTANCE);
    public static final Lazy lazyIv = LazyKt.b(iv.INSTANCE);
    public static final Lazy lazyIyS = LazyKt.b(iyS.INSTANCE);
    public static final Lazy lazyRY = LazyKt.b(RY.INSTANCE);
    public static final Lazy lazyO3k = LazyKt.b(o3k.INSTANCE);
    public static final Lazy lazyQU = LazyKt.b(qU.INSTANCE);
    public static final Lazy lazyO0 = LazyKt.b(O0.INSTANCE);
    public static final Lazy lazyPB0 = LazyKt.b(pB0.INSTANCE);
    public static final Lazy lazyCwm = LazyKt.b(Cwm.INSTANCE);
    public static final Lazy lazyWTL = LazyKt.b(WTL.INSTANCE);
    public static final Lazy lazyVf = LazyKt.b(vf.INSTANCE);
    public static final Lazy lazyNCd = LazyKt.b(nCd.INSTANCE);
    public static final Lazy lazyRMF = LazyKt.b(RMF.INSTANCE);
    public static final Lazy lazyQJ = LazyKt.b(qJ.INSTANCE);
    public static final Lazy lazyWa3 = LazyKt.b(Wa3.INSTANCE);
    public static final Lazy lazyOQ = LazyKt.b(oQ.INSTANCE);
    public static final Lazy lazyHH0 = LazyKt.b(HH0.INSTANCE);
    public static final Lazy lazyXAk = LazyKt.b(xAk.INSTANCE);
    public static final Lazy lazyLAQ = LazyKt.b(lAQ.INSTANCE);
    public static final Lazy lazyWwC = LazyKt.b(WwC.INSTANCE);
    public static final Lazy lazyC4 = LazyKt.b(c4.INSTANCE);
    public static final Lazy lazyFEv = LazyKt.b(fEv.INSTANCE);
    public static final Lazy lazyKF9 = LazyKt.b(kF9.INSTANCE);
    public static final Lazy lazyWxD = LazyKt.b(wxD.INSTANCE);
    public static final Lazy lazyZAi = LazyKt.b(ZAi.INSTANCE);
    public static final Lazy lazyBr = LazyKt.b(br.INSTANCE);
    public static final Lazy lazyA52 = LazyKt.b(a52.INSTANCE);
    public static final Lazy lazyTH = LazyKt.b(tH.INSTANCE);
    public static final Lazy lazyPTp = LazyKt.b(PTp.INSTANCE);
    public static final Lazy lazyXj = LazyKt.b(xj.INSTANCE);
    public static final Lazy lazyK6J = LazyKt.b(K6J.INSTANCE);
    public static final Lazy lazyOC9 = LazyKt.b(oC9.INSTANCE);
    public static final Lazy lazyJmT = LazyKt.b(JmT.INSTANCE);
    public static final Lazy lazyOxP = LazyKt.b(OxP.INSTANCE);
    public static final Lazy lazyHD = LazyKt.b(HD.INSTANCE);
    public static final Lazy lazyVG7 = LazyKt.b(VG7.INSTANCE);
    public static final Lazy lazyWcn = LazyKt.b(Wcn.INSTANCE);
    public static final Lazy lazyIMl = LazyKt.b(iMl.INSTANCE);
    public static final Lazy lazySC2 = LazyKt.b(sC2.INSTANCE);
    public static final Lazy lazyQP = LazyKt.b(qP.INSTANCE);
    public static final Lazy lazyU8s = LazyKt.b(U8s.INSTANCE);
    public static final Lazy lazyU9 = LazyKt.b(U9.INSTANCE);
    public static final Lazy lazyDUc = LazyKt.b(dUc.INSTANCE);
    public static final Lazy lazyTm = LazyKt.b(tm.INSTANCE);
    public static final Lazy lazyJhs = LazyKt.b(Jhs.INSTANCE);
    public static final Lazy lazyZD = LazyKt.b(ZD.INSTANCE);
    public static final Lazy lazyIy8 = LazyKt.b(iy8.INSTANCE);
    public static final Lazy lazyH56 = LazyKt.b(H56.INSTANCE);
    public static final Lazy lazyH1w = LazyKt.b(H1w.INSTANCE);
    public static final Lazy lazySoI = LazyKt.b(SoI.INSTANCE);
    public static final Lazy lazyPjE = LazyKt.b(pjE.INSTANCE);
    /**
     * The field name drops the _2 suffix of the class it reads. Search for q5_2 when tracing this
     * entry.
     */
    public static final Lazy lazyQ5 = LazyKt.b(q5_2.INSTANCE);
    public static final Lazy lazyX1 = LazyKt.b(X1.INSTANCE);
    public static final Lazy lazyYBE = LazyKt.b(YBE.INSTANCE);
    public static final Lazy lazyW9 = LazyKt.b(W9.INSTANCE);
    public static final Lazy lazyQ97 = LazyKt.b(Q97.INSTANCE);
    public static final Lazy lazyYy3 = LazyKt.b(Yy3.INSTANCE);
    public static final Lazy lazyOQK = LazyKt.b(oQK.INSTANCE);
    public static final Lazy lazyZv1 = LazyKt.b(zv1.INSTANCE);
    public static final Lazy lazyItv = LazyKt.b(itv.INSTANCE);
    public static final Lazy lazyEI = LazyKt.b(eI.INSTANCE);
    public static final Lazy lazyZPo = LazyKt.b(zPo.INSTANCE);
    public static final Lazy lazyDgO = LazyKt.b(dgO.INSTANCE);
    public static final Lazy lazyKi = LazyKt.b(ki.INSTANCE);
    public static final Lazy lazyYNx = LazyKt.b(YNx.INSTANCE);
    public static final Lazy lazyJoe = LazyKt.b(Joe.INSTANCE);
    public static final Lazy lazyMA = LazyKt.b(mA.INSTANCE);
    public static final Lazy lazyYMF = LazyKt.b(YMF.INSTANCE);
    public static final Lazy lazyPUT = LazyKt.b(PUT.INSTANCE);
    public static final Lazy lazyTvP = LazyKt.b(TvP.INSTANCE);
    public static final Lazy lazyG0 = LazyKt.b(G0.INSTANCE);
    public static final Lazy lazyNCJ = LazyKt.b(NCJ.INSTANCE);
    public static final Lazy lazyPDM = LazyKt.b(pDM.INSTANCE);
    public static final Lazy lazySa = LazyKt.b(sa.INSTANCE);
    public static final Lazy lazyWFq = LazyKt.b(WFq.INSTANCE);
    public static final Lazy lazyXb = LazyKt.b(xb.INSTANCE);
    public static final Lazy lazyW7u = LazyKt.b(W7u.INSTANCE);
    public static final Lazy lazyFrk = LazyKt.b(frk.INSTANCE);
    public static final Lazy lazyINi = LazyKt.b(iNi.INSTANCE);
    public static final Lazy lazyFj = LazyKt.b(Fj.INSTANCE);
    public static final Lazy lazyLCR = LazyKt.b(lCR.INSTANCE);
    public static final Lazy lazyYxr = LazyKt.b(Yxr.INSTANCE);
    public static final Lazy lazyDo3 = LazyKt.b(Do3.INSTANCE);
    public static final Lazy lazyQaC = LazyKt.b(qaC.INSTANCE);
    public static final Lazy lazyQt0 = LazyKt.b(qt0.INSTANCE);
    public static final Lazy lazySF6 = LazyKt.b(SF6.INSTANCE);
    public static final Lazy lazyLz = LazyKt.b(Lz.INSTANCE);
    public static final Lazy lazyOcx = LazyKt.b(Ocx.INSTANCE);
    public static final Lazy lazyYY = LazyKt.b(YY.INSTANCE);
    public static final Lazy lazyAyQ = LazyKt.b(AyQ.INSTANCE);
    public static final Lazy lazyOlH = LazyKt.b(olH.INSTANCE);
    public static final Lazy lazyJfU = LazyKt.b(jfU.INSTANCE);
    public static final Lazy lazyMox = LazyKt.b(Mox.INSTANCE);
    public static final Lazy lazyKQh = LazyKt.b(kQh.INSTANCE);
    public static final Lazy lazyTzl = LazyKt.b(tzl.INSTANCE);
    public static final Lazy lazyDF = LazyKt.b(dF.INSTANCE);
    public static final Lazy lazyHxH = LazyKt.b(HxH.INSTANCE);
    public static final Lazy lazyCQS = LazyKt.b(CQS.INSTANCE);
    public static final Lazy lazyV1 = LazyKt.b(v1.INSTANCE);
    public static final Lazy lazyGz = LazyKt.b(Gz.INSTANCE);
    public static final Lazy lazyE5 = LazyKt.b(E5.INSTANCE);
    public static final Lazy lazyZMv = LazyKt.b(zMv.INSTANCE);
    public static final Lazy lazyN1v = LazyKt.b(n1v.INSTANCE);
    public static final Lazy lazyNA = LazyKt.b(nA.INSTANCE);
    public static final Lazy lazyN1 = LazyKt.b(N1.INSTANCE);
    public static final Lazy lazyKh = LazyKt.b(kh.INSTANCE);
    public static final Lazy lazyOJ = LazyKt.b(oJ.INSTANCE);
    public static final Lazy lazyBPG = LazyKt.b(BPG.INSTANCE);
    public static final Lazy lazyPy = LazyKt.b(py.INSTANCE);
    public static final Lazy lazyR1 = LazyKt.b(r1.INSTANCE);
    public static final Lazy lazyMe = LazyKt.b(Me.INSTANCE);
    public static final Lazy lazyLvm = LazyKt.b(Lvm.INSTANCE);
    public static final Lazy lazyUU = LazyKt.b(uU.INSTANCE);
    public static final Lazy lazyWn9 = LazyKt.b(Wn9.INSTANCE);
    public static final Lazy lazyJkj = LazyKt.b(jkj.INSTANCE);
    public static final Lazy lazyDDd = LazyKt.b(DDd.INSTANCE);
    public static final Lazy lazyP5m = LazyKt.b(P5m.INSTANCE);
    public static final Lazy lazyRUa = LazyKt.b(rUa.INSTANCE);
    public static final Lazy lazyAZ = LazyKt.b(aZ.INSTANCE);
    public static final Lazy lazyCZ = LazyKt.b(CZ.INSTANCE);
    public static final Lazy lazyBx3 = LazyKt.b(bx3.INSTANCE);
    public static final Lazy lazyDMo = LazyKt.b(DMo.INSTANCE);
    public static final Lazy lazyR1I = LazyKt.b(r1I.INSTANCE);
    public static final Lazy lazyAbQ = LazyKt.b(abQ.INSTANCE);
    public static final Lazy lazyY2 = LazyKt.b(y2.INSTANCE);
    public static final Lazy lazyO2 = LazyKt.b(o2.INSTANCE);
    public static final Lazy lazyEFp = LazyKt.b(EFp.INSTANCE);
    public static final Lazy lazyJ4d = LazyKt.b(J4d.INSTANCE);
    public static final Lazy lazyPHP = LazyKt.b(pHP.INSTANCE);
    public static final Lazy lazyWA = LazyKt.b(WA.INSTANCE);
    public static final Lazy lazyPX = LazyKt.b(pX.INSTANCE);
    public static final Lazy lazyVB = LazyKt.b(VB.INSTANCE);
    public static final Lazy lazyEvL = LazyKt.b(EvL.INSTANCE);
    public static final Lazy lazyG9 = LazyKt.b(g9.INSTANCE);
    public static final Lazy lazyNQx = LazyKt.b(nQx.INSTANCE);
    public static final Lazy lazyTpS = LazyKt.b(TpS.INSTANCE);
    public static final Lazy lazyMwT = LazyKt.b(mwT.INSTANCE);
    public static final Lazy lazyGP6 = LazyKt.b(GP6.INSTANCE);
    public static final Lazy lazyZH = LazyKt.b(zH.INSTANCE);
    public static final Lazy lazyEDp = LazyKt.b(EDp.INSTANCE);
    public static final Lazy lazyPj = LazyKt.b(pj.INSTANCE);
    public static final Lazy lazyC47 = LazyKt.b(c47.INSTANCE);
    public static final Lazy lazyU6 = LazyKt.b(u6.INSTANCE);
    public static final Lazy lazyAho = LazyKt.b(Aho.INSTANCE);
    public static final Lazy lazyKD = LazyKt.b(KD.INSTANCE);
    public static final Lazy lazyGi = LazyKt.b(Gi.INSTANCE);
    public static final Lazy lazyXDp = LazyKt.b(XDp.INSTANCE);
    public static final Lazy lazyKvV = LazyKt.b(KvV.INSTANCE);
    public static final Lazy lazyMk0 = LazyKt.b(mk0.INSTANCE);
    public static final Lazy lazySFm = LazyKt.b(sFm.INSTANCE);
    public static final Lazy lazyYrI = LazyKt.b(YrI.INSTANCE);
    public static final Lazy lazyLh = LazyKt.b(Lh.INSTANCE);
    public static final Lazy lazyHl = LazyKt.b(hl.INSTANCE);
    public static final Lazy lazyFQ = LazyKt.b(FQ.INSTANCE);
    public static final Lazy lazyMB = LazyKt.b(mB.INSTANCE);
    public static final Lazy lazyJ4c = LazyKt.b(J4c.INSTANCE);
    public static final Lazy lazyFqi = LazyKt.b(Fqi.INSTANCE);
    public static final Lazy lazyGER = LazyKt.b(gER.INSTANCE);
    public static final Lazy lazyEAu = LazyKt.b(EAu.INSTANCE);
    public static final Lazy lazyNuH = LazyKt.b(NuH.INSTANCE);
    public static final Lazy lazyIzP = LazyKt.b(izP.INSTANCE);
    public static final Lazy lazyY25 = LazyKt.b(y25.INSTANCE);
    public static final Lazy lazyWxA = LazyKt.b(WxA.INSTANCE);
    public static final Lazy lazyX5 = LazyKt.b(x5.INSTANCE);
    public static final Lazy lazyOTl = LazyKt.b(OTl.INSTANCE);
    public static final Lazy lazyQzM = LazyKt.b(QzM.INSTANCE);
    public static final Lazy lazyQ7 = LazyKt.b(Q7.INSTANCE);
    public static final Lazy lazyNZL = LazyKt.b(nZL.INSTANCE);
    public static final Lazy lazyYzb = LazyKt.b(yzb.INSTANCE);
    public static final Lazy lazyI0 = LazyKt.b(I0.INSTANCE);
    public static final Lazy lazyPkN = LazyKt.b(PkN.INSTANCE);
    public static final Lazy lazyNZ0 = LazyKt.b(nZ0.INSTANCE);
    public static final Lazy lazyOa = LazyKt.b(Oa.INSTANCE);
    public static final Lazy lazyJKh = LazyKt.b(JKh.INSTANCE);
    public static final Lazy lazyDxR = LazyKt.b(dxR.INSTANCE);
    public static final Lazy lazyC2Q = LazyKt.b(C2Q.INSTANCE);
    public static final Lazy lazyLWK = LazyKt.b(lWK.INSTANCE);
    public static final Lazy lazyZoE = LazyKt.b(ZoE.INSTANCE);
    public static final Lazy lazyVmN = LazyKt.b(VmN.INSTANCE);
    public static final Lazy lazyV7g = LazyKt.b(V7g.INSTANCE);
    public static final Lazy lazyWM = LazyKt.b(WM.INSTANCE);
    public static final Lazy lazyGfz = LazyKt.b(gfz.INSTANCE);
    public static final Lazy lazyLYc = LazyKt.b(LYc.INSTANCE);
    public static final Lazy lazyIDw = LazyKt.b(iDw.INSTANCE);
    public static final Lazy lazyZ4 = LazyKt.b(Z4.INSTANCE);
    public static final Lazy lazyOT = LazyKt.b(OT.INSTANCE);
    public static final Lazy lazyTsO = LazyKt.b(tsO.INSTANCE);
    public static final Lazy lazyGfS = LazyKt.b(gfS.INSTANCE);
    public static final Lazy lazyQYs = LazyKt.b(qYs.INSTANCE);
    public static final Lazy lazyLR0 = LazyKt.b(LR0.INSTANCE);
    public static final Lazy lazyIk = LazyKt.b(Ik.INSTANCE);
    public static final Lazy lazyYyI = LazyKt.b(YyI.INSTANCE);
    public static final Lazy lazyRQ = LazyKt.b(rQ.INSTANCE);
    public static final Lazy lazyKFa = LazyKt.b(KFa.INSTANCE);
    public static final Lazy lazyZEO = LazyKt.b(ZEO.INSTANCE);
    public static final Lazy lazyZ82 = LazyKt.b(z82.INSTANCE);
    public static final Lazy lazyQV = LazyKt.b(qV.INSTANCE);
    public static final Lazy lazyUIV = LazyKt.b(UIV.INSTANCE);

    static {
        // v5c.INSTANCE is evaluated after lazyUIV and before lazyLrj, with the result discarded.
        LazyKt.b(v5c.INSTANCE);
    }

    public static final Lazy lazyLrj = LazyKt.b(lrj.INSTANCE);
    public static final Lazy lazySf = LazyKt.b(sf.INSTANCE);
    public static final Lazy lazyTK = LazyKt.b(TK.INSTANCE);
    public static final Lazy lazyWzg = LazyKt.b(Wzg.INSTANCE);
    public static final Lazy lazyDcb = LazyKt.b(Dcb.INSTANCE);
    public static final Lazy lazyQL = LazyKt.b(qL.INSTANCE);
    public static final Lazy lazyCRi = LazyKt.b(CRi.INSTANCE);
    public static final Lazy lazyS9X = LazyKt.b(s9X.INSTANCE);
    public static final Lazy lazyNs = LazyKt.b(Ns.INSTANCE);
    public static final Lazy lazyJM = LazyKt.b(jM.INSTANCE);
    public static final Lazy lazyQ0D = LazyKt.b(Q0D.INSTANCE);
    public static final Lazy lazyYl = LazyKt.b(yl.INSTANCE);
    public static final Lazy lazyLx = LazyKt.b(Lx.INSTANCE);
    public static final Lazy lazyVrO = LazyKt.b(VrO.INSTANCE);
    public static final Lazy lazyLe = LazyKt.b(Le.INSTANCE);
    public static final Lazy lazyQBW = LazyKt.b(qBW.INSTANCE);
    public static final Lazy lazyBQ = LazyKt.b(bQ.INSTANCE);
    public static final Lazy lazyGIl = LazyKt.b(gIl.INSTANCE);
    public static final Lazy lazyHue = LazyKt.b(Hue.INSTANCE);
    public static final Lazy lazyChf = LazyKt.b(Chf.INSTANCE);
    public static final Lazy lazyOPW = LazyKt.b(oPW.INSTANCE);
    public static final Lazy lazyIKt = LazyKt.b(iKt.INSTANCE);
    public static final Lazy lazyDMs = LazyKt.b(dMs.INSTANCE);
    public static final Lazy lazyAqJ = LazyKt.b(aqJ.INSTANCE);
    public static final Lazy lazyNv = LazyKt.b(Nv.INSTANCE);
    public static final Lazy lazyR2a = LazyKt.b(R2a.INSTANCE);
    public static final Lazy lazyUVU = LazyKt.b(UVU.INSTANCE);
    public static final Lazy lazyO6 = LazyKt.b(o6.INSTANCE);
    public static final Lazy lazyBdB = LazyKt.b(bdB.INSTANCE);
    public static final Lazy lazyWz = LazyKt.b(Wz.INSTANCE);
    public static final Lazy lazyOgk = LazyKt.b(Ogk.INSTANCE);
    public static final Lazy lazyEKo = LazyKt.b(EKo.INSTANCE);
    public static final Lazy lazyEfK = LazyKt.b(efK.INSTANCE);
    public static final Lazy lazyLB = LazyKt.b(lB.INSTANCE);
    public static final Lazy lazyG3d = LazyKt.b(G3d.INSTANCE);
    public static final Lazy lazyY4 = LazyKt.b(Y4.INSTANCE);
    public static final Lazy lazyNXp = LazyKt.b(nXp.INSTANCE);
    public static final Lazy lazyYH8 = LazyKt.b(YH8.INSTANCE);
    public static final Lazy lazyUvG = LazyKt.b(UvG.INSTANCE);
    public static final Lazy lazyOLB = LazyKt.b(oLB.INSTANCE);
    public static final Lazy lazyEz1 = LazyKt.b(Ez1.INSTANCE);
    public static final Lazy lazyNMh = LazyKt.b(nMh.INSTANCE);

    static {
        // zj, stp and b2M are evaluated in that order here, between lazyNMh and lazyBG, and
        // nothing is kept.
        LazyKt.b(zj.INSTANCE);
        LazyKt.b(stp.INSTANCE);
        LazyKt.b(b2M.INSTANCE);
    }

    public static final Lazy lazyBG = LazyKt.b(bG.INSTANCE);
    public static final Lazy lazyFSr = LazyKt.b(FSr.INSTANCE);
    public static final Lazy lazySs9 = LazyKt.b(Ss9.INSTANCE);
    public static final Lazy lazyLL = LazyKt.b(lL.INSTANCE);
    public static final Lazy lazyRH = LazyKt.b(RH.INSTANCE);
    public static final Lazy lazyO74 = LazyKt.b(o74.INSTANCE);
    public static final Lazy lazyCGf = LazyKt.b(CGf.INSTANCE);
    public static final Lazy lazyI3 = LazyKt.b(I3.INSTANCE);
    public static final Lazy lazyKDc = LazyKt.b(kDc.INSTANCE);
    public static final Lazy lazyG84 = LazyKt.b(G84.INSTANCE);
    public static final Lazy lazyRdX = LazyKt.b(rdX.INSTANCE);
    public static final Lazy lazyNVl = LazyKt.b(nVl.INSTANCE);
    public static final Lazy lazyLu = LazyKt.b(Lu.INSTANCE);
    public static final Lazy lazyTNc = LazyKt.b(tNc.INSTANCE);
    public static final Lazy lazyUzO = LazyKt.b(uzO.INSTANCE);
    public static final Lazy lazyZLi = LazyKt.b(zLi.INSTANCE);
    public static final Lazy lazyRu = LazyKt.b(ru.INSTANCE);
    public static final Lazy lazyFZz = LazyKt.b(fZz.INSTANCE);
    public static final Lazy lazyOZc = LazyKt.b(OZc.INSTANCE);
    public static final Lazy lazyL4 = LazyKt.b(L4.INSTANCE);
    public static final Lazy lazyBPu = LazyKt.b(BPu.INSTANCE);
    public static final Lazy lazyEY = LazyKt.b(EY.INSTANCE);
    public static final Lazy lazyGL = LazyKt.b(gL.INSTANCE);
    public static final Lazy lazyOs = LazyKt.b(Os.INSTANCE);
    public static final Lazy lazyTr = LazyKt.b(Tr.INSTANCE);
    public static final Lazy lazySYE = LazyKt.b(SYE.INSTANCE);
    public static final Lazy lazyYUf = LazyKt.b(yUf.INSTANCE);
    public static final Lazy lazyA5y = LazyKt.b(A5y.INSTANCE);
    public static final Lazy lazyShL = LazyKt.b(shL.INSTANCE);
    public static final Lazy lazyLnp = LazyKt.b(lnp.INSTANCE);

    static {
        // J8.INSTANCE is evaluated after lazyLnp and before lazyMoN, with the result discarded.
        LazyKt.b(J8.INSTANCE);
    }

    public static final Lazy lazyMoN = LazyKt.b(moN.INSTANCE);
    public static final Lazy lazyMsP = LazyKt.b(msP.INSTANCE);
    public static final Lazy lazyRec = LazyKt.b(rec.INSTANCE);
    public static final Lazy lazyJP = LazyKt.b(jP.INSTANCE);

    static {
        // cSN.INSTANCE is evaluated between lazyJP and lazyZbY, with the result discarded.
        LazyKt.b(cSN.INSTANCE);
    }

    public static final Lazy lazyZbY = LazyKt.b(ZbY.INSTANCE);
    public static final Lazy lazyQHM = LazyKt.b(QHM.INSTANCE);
    public static final Lazy lazyWB9 = LazyKt.b(wB9.INSTANCE);

    static {
        // rP and then TjK are evaluated here, between lazyWB9 and lazyGcf, and nothing is kept.
        LazyKt.b(rP.INSTANCE);
        LazyKt.b(TjK.INSTANCE);
    }

    public static final Lazy lazyGcf = LazyKt.b(gcf.INSTANCE);
    public static final Lazy lazyOSR = LazyKt.b(OSR.INSTANCE);
    public static final Lazy lazyEP = LazyKt.b(eP.INSTANCE);
    public static final Lazy lazyZ3Q = LazyKt.b(Z3Q.INSTANCE);
    public static final Lazy lazyRIB = LazyKt.b(RIB.INSTANCE);

    static {
        // xBI.INSTANCE is evaluated between lazyRIB and lazyTV, with the result discarded.
        LazyKt.b(xBI.INSTANCE);
    }

    public static final Lazy lazyTV = LazyKt.b(TV.INSTANCE);
    public static final Lazy lazyOmg = LazyKt.b(Omg.INSTANCE);

    static {
        // TBT.INSTANCE is evaluated between lazyOmg and lazyJAY, with the result discarded.
        LazyKt.b(TBT.INSTANCE);
    }

    public static final Lazy lazyJAY = LazyKt.b(JAY.INSTANCE);
    public static final Lazy lazyFFk = LazyKt.b(FFk.INSTANCE);
    public static final Lazy lazyYOY = LazyKt.b(yOY.INSTANCE);
    public static final Lazy lazyR9 = LazyKt.b(R9.INSTANCE);
    public static final Lazy lazyQYm = LazyKt.b(qYm.INSTANCE);

    static {
        // xdy and then Ir are evaluated here, between lazyQYm and lazyEZ, and nothing is kept.
        LazyKt.b(xdy.INSTANCE);
        LazyKt.b(Ir.INSTANCE);
    }

    public static final Lazy lazyEZ = LazyKt.b(eZ.INSTANCE);
    public static final Lazy lazyC1 = LazyKt.b(c1.INSTANCE);

    static {
        // eUU and then PG4 are evaluated here, between lazyC1 and lazyGM, and nothing is kept.
        LazyKt.b(eUU.INSTANCE);
        LazyKt.b(PG4.INSTANCE);
    }

    public static final Lazy lazyGM = LazyKt.b(gM.INSTANCE);
    public static final Lazy lazyE3 = LazyKt.b(e3.INSTANCE);

    static {
        // Ly.INSTANCE is evaluated between lazyE3 and lazyWbi, with the result discarded.
        LazyKt.b(Ly.INSTANCE);
    }

    public static final Lazy lazyWbi = LazyKt.b(Wbi.INSTANCE);
    public static final Lazy lazyFu = LazyKt.b(fu.INSTANCE);

    static {
        // HM5.INSTANCE is evaluated between lazyFu and lazyKDN, with the result discarded.
        LazyKt.b(HM5.INSTANCE);
    }

    public static final Lazy lazyKDN = LazyKt.b(kDN.INSTANCE);
    public static final Lazy lazyVr = LazyKt.b(vr.INSTANCE);
    public static final Lazy lazyRW = LazyKt.b(RW.INSTANCE);
    public static final Lazy lazyV94 = LazyKt.b(V94.INSTANCE);
    public static final Lazy lazyBEp = LazyKt.b(BEp.INSTANCE);
    public static final Lazy lazyX7M = LazyKt.b(x7M.INSTANCE);
    public static final Lazy lazyNE = LazyKt.b(NE.INSTANCE);
    public static final Lazy lazyZt = LazyKt.b(Zt.INSTANCE);
    public static final Lazy lazyG3H = LazyKt.b(g3H.INSTANCE);
    public static final Lazy lazyDBj = LazyKt.b(dBj.INSTANCE);

    static {
        // lS and then IrJ are evaluated here, between lazyDBj and lazyNM, and nothing is kept.
        LazyKt.b(lS.INSTANCE);
        LazyKt.b(IrJ.INSTANCE);
    }

    public static final Lazy lazyNM = LazyKt.b(nM.INSTANCE);
    public static final Lazy lazyAPm = LazyKt.b(APm.INSTANCE);
    public static final Lazy lazyQ4 = LazyKt.b(Q4.INSTANCE);
    public static final Lazy lazyJeD = LazyKt.b(JeD.INSTANCE);

    static {
        // B0.INSTANCE is evaluated between lazyJeD and lazyIt, with the result discarded.
        LazyKt.b(B0.INSTANCE);
    }

    public static final Lazy lazyIt = LazyKt.b(It.INSTANCE);
    public static final Lazy lazyNC = LazyKt.b(nC.INSTANCE);
    public static final Lazy lazyRLY = LazyKt.b(RLY.INSTANCE);
    public static final Lazy lazyCd2 = LazyKt.b(cd2.INSTANCE);
    public static final Lazy lazyYT = LazyKt.b(yT.INSTANCE);
    public static final Lazy lazyZr = LazyKt.b(Zr.INSTANCE);
    public static final Lazy lazyVwf = LazyKt.b(Vwf.INSTANCE);
    public static final Lazy lazyFk4 = LazyKt.b(fk4.INSTANCE);
    public static final Lazy lazySt = LazyKt.b(st.INSTANCE);
    public static final Lazy lazyM5f = LazyKt.b(m5f.INSTANCE);
    public static final Lazy lazyJRI = LazyKt.b(jRI.INSTANCE);
    public static final Lazy lazyA6e = LazyKt.b(A6e.INSTANCE);
    public static final Lazy lazyA2 = LazyKt.b(A2.INSTANCE);
    public static final Lazy lazySg = LazyKt.b(Sg.INSTANCE);
    public static final Lazy lazyPnD = LazyKt.b(pnD.INSTANCE);
    public static final Lazy lazyFV = LazyKt.b(FV.INSTANCE);
    public static final Lazy lazyJal = LazyKt.b(jal.INSTANCE);
    public static final Lazy lazyJ6 = LazyKt.b(j6.INSTANCE);
    public static final Lazy lazyNW1 = LazyKt.b(nW1.INSTANCE);
    public static final Lazy lazyHw = LazyKt.b(Hw.INSTANCE);
    public static final Lazy lazyXxX = LazyKt.b(xxX.INSTANCE);
    public static final Lazy lazyPxz = LazyKt.b(Pxz.INSTANCE);
    public static final Lazy lazyOd = LazyKt.b(od.INSTANCE);
    public static final Lazy lazyOM = LazyKt.b(oM.INSTANCE);
    public static final Lazy lazyHia = LazyKt.b(Hia.INSTANCE);
    public static final Lazy lazyAu = LazyKt.b(au.INSTANCE);
    public static final Lazy lazyVq = LazyKt.b(Vq.INSTANCE);
    public static final Lazy lazyExG = LazyKt.b(exG.INSTANCE);
    public static final Lazy lazyDIi = LazyKt.b(DIi.INSTANCE);
    public static final Lazy lazyNl = LazyKt.b(Nl.INSTANCE);
    public static final Lazy lazyKc5 = LazyKt.b(kc5.INSTANCE);
    public static final Lazy lazyJE0 = LazyKt.b(JE0.INSTANCE);
    public static final Lazy lazyBi = LazyKt.b(Bi.INSTANCE);
    public static final Lazy lazyVGB = LazyKt.b(VGB.INSTANCE);
    public static final Lazy lazyHS6 = LazyKt.b(HS6.INSTANCE);
    public static final Lazy lazyDfx = LazyKt.b(Dfx.INSTANCE);
    public static final Lazy lazyEtp = LazyKt.b(etp.INSTANCE);
    public static final Lazy lazyZWe = LazyKt.b(ZWe.INSTANCE);
    public static final Lazy lazyXqu = LazyKt.b(xqu.INSTANCE);
    public static final Lazy lazyGdP = LazyKt.b(GdP.INSTANCE);
    public static final Lazy lazyBx = LazyKt.b(bx.INSTANCE);
    public static final Lazy lazyUo8 = LazyKt.b(Uo8.INSTANCE);
    public static final Lazy lazyBN = LazyKt.b(BN.INSTANCE);
    public static final Lazy lazyV0 = LazyKt.b(v0.INSTANCE);
    public static final Lazy lazyDi = LazyKt.b(Di.INSTANCE);
    public static final Lazy lazyJY = LazyKt.b(jY.INSTANCE);
    public static final Lazy lazyNHL = LazyKt.b(nHL.INSTANCE);
    public static final Lazy lazyGkt = LazyKt.b(gkt.INSTANCE);
    /**
     * Last step of class initialization. Any field appended after this line runs after every entry
     * above, including all the discarded calls.
     */
    public static final Lazy lazyG6m = LazyKt.b(G6m.INSTANCE);
}
