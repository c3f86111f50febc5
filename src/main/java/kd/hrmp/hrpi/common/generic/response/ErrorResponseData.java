/*
 * Collects the errors of one change record. Per-entity ErrorInfo objects are keyed by entity code
 * and kept in insertion order, beside a flag for a record that failed as a whole and its own
 * message. ResponseResult holds one of these for each failed record.
 */
package kd.hrmp.hrpi.common.generic.response;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一条事务变动记录的错误信息
 */
public class ErrorResponseData implements Serializable {

    private static final long serialVersionUID = -2561904383722119045L;

    /**
     * 事务变动记录ID
     */
    private Long chgRecordID;

    /**
     * key为实体编码
     */
    private Map<String, ErrorInfo> errorMap = new LinkedHashMap<>();

    /**
     * 是否全部失败
     */
    private boolean allFail;

    /**
     * Message for a whole-record failure; it stays null unless set, as in a record where only some
     * rows failed.
     */
    private String allFailMsg;

    public Long getChgRecordID() {
        return chgRecordID;
    }

    public void setChgRecordID(Long chgRecordID) {
        this.chgRecordID = chgRecordID;
    }

    /**
     * Returns the field itself, so ErrorInfo entries can be put straight into it.
     */
    public Map<String, ErrorInfo> getErrorMap() {
        return errorMap;
    }

    public void setErrorMap(Map<String, ErrorInfo> errorMap) {
        this.errorMap = errorMap;
    }

    public boolean isAllFail() {
        return allFail;
    }

    public void setAllFail(boolean allFail) {
        this.allFail = allFail;
    }

    public String getAllFailMsg() {
        return allFailMsg;
    }

    public void setAllFailMsg(String allFailMsg) {
        this.allFailMsg = allFailMsg;
    }
}
