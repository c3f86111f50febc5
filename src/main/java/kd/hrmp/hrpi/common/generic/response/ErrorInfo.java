/*
 * Holds the errors of one entity within a change record: one entity-level message, plus row-level
 * messages keyed by row ID.
 */
package kd.hrmp.hrpi.common.generic.response;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 单个实体的错误信息
 */
public class ErrorInfo implements Serializable {

    private static final long serialVersionUID = 5170382011923671862L;

    /**
     * 实体级错误信息
     */
    private String errorMsg;

    /**
     * 分录级错误信息，key为行ID
     */
    private Map<Long, String> entryErrorMap = new LinkedHashMap<>();

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the field itself, so callers add row errors straight into it, and the LinkedHashMap
     * keeps them in the order they were added.
     */
    public Map<Long, String> getEntryErrorMap() {
        return entryErrorMap;
    }

    public void setEntryErrorMap(Map<Long, String> entryErrorMap) {
        this.entryErrorMap = entryErrorMap;
    }
}
