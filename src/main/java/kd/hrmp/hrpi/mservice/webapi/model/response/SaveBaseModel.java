/*
 * Per-record outcome of a save call: primarySign identifies the record, status tells whether it
 * succeeded, and errorCode with transferErrorMsg describe a failure. Only plain accessors, no
 * logic.
 */
package kd.hrmp.hrpi.mservice.webapi.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class SaveBaseModel implements Serializable {

    private static final long serialVersionUID = -8547533619159962495L;

    @ApiParam(value = "数据唯一标识",example = "person 1667183920993")
    String primarySign ;

    public String getPrimarySign() {
        return primarySign;
    }

    public void setPrimarySign(String primarySign) {
        this.primarySign = primarySign;
    }

    /**
     * Returns the stored list itself, so a caller that adds messages changes this object.
     */
    public List<String> getTransferErrorMsg() {
        return transferErrorMsg;
    }

    public void setTransferErrorMsg(List<String> transferErrorMsg) {
        this.transferErrorMsg = transferErrorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * status is a primitive boolean that defaults to false, so a new instance reports failure
     * until setStatus(true) is called.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @ApiParam("状态是否成功")
    private boolean status;

    @ApiParam(value = "错误代码",example = "hrpi.100001")
    String errorCode;


    /**
     * Starts as an empty list, so the getter returns null only after setTransferErrorMsg(null).
     */
    @ApiParam("错误信息明细")
    List<String> transferErrorMsg=new ArrayList<>();


}
