/*
 * Keeps a map from caller-chosen id to a loaded engine result, loading models on first use and
 * releasing them on demand or at finalization. getLoadResult is the central path: it returns a
 * cached result or loads from modelMap if set, else from modelPaths. It turns known error codes
 * into NotInitializedException and caches only OK results. Expiry, info, license, release and
 * reset do nothing for an id that is not cached, whereas getLoadResult loads it.
 */
package com.dalvebex.idcr;

import com.dalvebex.idcr.data.EngineConfig;
import com.dalvebex.idcr.exception.NotInitializedException;
import com.dalvebex.idcr.exception.UnavailableException;
import com.dalvebex.idcr.result.LoadResult;
import com.dalvebex.idcr.result.ResultCode;
import com.dalvebex.idcr.types.BufferType;

import java.util.HashMap;
import java.util.Map;

public abstract class Scanner {
    public static final String[] DEFAULT_ALLOWED_EXTENSIONS = {
        "onnx",
        "xml",
        "ort"
    };

    protected Map loadedResults;
    /**
     * Never assigned in this class; read only when modelMap is null.
     */
    protected String[] modelPaths;
    protected HashMap modelMap;
    protected Config config;

    /**
     * initState installs a default Config first, which the argument then replaces, so passing a
     * null config leaves config null.
     */
    protected Scanner(HashMap modelMap, Config config) {
        initState();
        this.modelMap = modelMap;
        this.config = config;
    }

    /**
     * Returns 0 for an id that is not cached, without loading it.
     */
    public int getExpiry(String id) throws UnavailableException {
        if (loadedResults.containsKey(id)) {
            LoadResult result = (LoadResult) loadedResults.get(id);
            return Engine.getEngineExpiry(result.getHandle());
        }
        return 0;
    }

    /**
     * As with getExpiry, an uncached id gives null here and in getLicense, and triggers no load.
     */
    public String getInfo(String id) throws UnavailableException {
        if (loadedResults.containsKey(id)) {
            LoadResult result = (LoadResult) loadedResults.get(id);
            return Engine.getEngineInfo(result.getHandle());
        }
        return null;
    }

    public String getLicense(String id) throws UnavailableException {
        if (loadedResults.containsKey(id)) {
            LoadResult result = (LoadResult) loadedResults.get(id);
            return Engine.getEngineLicense(result.getHandle());
        }
        return null;
    }

    public LoadResult getLoadResult(String id)
            throws NotInitializedException, UnavailableException {
        if (this.loadedResults.containsKey(id)) {
            return (LoadResult) this.loadedResults.get(id);
        }

        LoadResult result;
        // modelMap takes priority; modelPaths is used only when no map was given.
        if (this.modelMap != null) {
            result = Engine.loadModels(this.modelMap, this.config);
        } else {
            result = Engine.loadModels(this.modelPaths, this.config);
        }
        if (result == null) {
            throw new NotInitializedException("Failed to initialize engine");
        }
        // Five error codes each map to their own message; any other non-OK code is returned
        // uncached, so the next call with the same id loads again.
        if (result.getCode() == ResultCode.ERR_FAILED_WITH_UNKNOWN) {
            throw new NotInitializedException("Failed to initialize engine with unknown reason");
        } else if (result.getCode() == ResultCode.ERR_NO_MODEL_FILES) {
            throw new NotInitializedException("Failed to load models");
        } else if (result.getCode() == ResultCode.ERR_EXPIRED) {
            throw new NotInitializedException("License expired");
        } else if (result.getCode() == ResultCode.ERR_LICENSED) {
            throw new NotInitializedException("License invalid package");
        } else if (result.getCode() == ResultCode.ERR_LICENSE_CORVERAGE) {
            throw new NotInitializedException("License invalid coverage");
        } else if (result.getCode() == ResultCode.OK) {
            this.loadedResults.put(id, result);
        }
        return result;
    }

    protected void initState() {
        this.loadedResults = new HashMap();
        this.config = new Config();
    }

    /**
     * Releasing an uncached id does nothing; a released id loads afresh on its next getLoadResult.
     */
    public void release(String id) {
        if (this.loadedResults.containsKey(id)) {
            LoadResult result = (LoadResult) this.loadedResults.get(id);
            Engine.releaseEngine(result.getHandle(), result.getScannerType());
            this.loadedResults.remove(id);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        for (Object resultObj : this.loadedResults.values()) {
            LoadResult result = (LoadResult) resultObj;
            Engine.releaseEngine(result.getHandle(), result.getScannerType());
        }
        this.loadedResults.clear();
        this.loadedResults = null;

        super.finalize();
    }

    /**
     * Resets only an already cached handle; an unknown id is ignored rather than loaded.
     */
    public void reset(String id) {
        if (this.loadedResults.containsKey(id)) {
            LoadResult result = (LoadResult) this.loadedResults.get(id);
            Engine.resetEngine(result.getHandle(), result.getScannerType());
        }
    }

    /**
     * Defaults mean images are saved and requested as JPG buffers; IDCRScanner.scan reads both
     * fields.
     */
    public static class Config extends EngineConfig {
        public boolean saveImage = true;
        public BufferType imageBufferType = BufferType.JPG;
    }
}
