/*
 * Holds engine settings with defaults: an expected model size of 2 * 2^30 = 2147483648 bytes, GPU
 * id 0 and the MEM_LARGEST policy. The scanner type can come from either of two fields.
 * getScannerType prefers the deprecated idcrScannerType whenever it is non-null, and
 * setScannerType writes both fields so they agree.
 */
package com.dalvebex.idcr.data;

import com.dalvebex.Util;
import com.dalvebex.idcr.types.GpuPolicy;
import com.dalvebex.idcr.types.ScannerType;

public class EngineConfig {
    protected static final long DEFAULT_MODEL_SIZE = 2 * Util.GiB;
    protected static final int[] DEFAULT_GPU_IDS = new int[] {0};
    protected static final GpuPolicy DEFAULT_GPU_POLICY = GpuPolicy.MEM_LARGEST;
    public ScannerType scannerType = ScannerType.ID;
    // for legacy support
    @Deprecated public ScannerType idcrScannerType = null;
    public int threadNum = 8;
    public Object verification = null;
    public String licenseKey = "";
    public long expectedModelSize = DEFAULT_MODEL_SIZE;
    /**
     * The default is one shared static array, so writing into it changes the default for every
     * config.
     */
    public int[] availableGpuIds = DEFAULT_GPU_IDS;
    public GpuPolicy gpuPolicy = DEFAULT_GPU_POLICY;

    public ScannerType getScannerType() {
        if (idcrScannerType != null) {
            return idcrScannerType;
        }
        return scannerType;
    }

    /**
     * @param scannerType scanner type to use, backward compatibility
     */
    public void setScannerType(ScannerType scannerType) {
        this.scannerType = scannerType;
        this.idcrScannerType = scannerType;
    }
}
