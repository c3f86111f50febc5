/*
 * Result of a generic person-service batch: the change records that failed.
 */
package kd.hrmp.hrpi.common.generic.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 人员通用接口的处理结果
 */
public class ResponseResult implements Serializable {

    private static final long serialVersionUID = 7710921488716652893L;

    /**
     * 失败的事务变动记录
     */
    private List<ErrorResponseData> errorResponseDataList = new ArrayList<>();

    public List<ErrorResponseData> getErrorResponseDataList() {
        return errorResponseDataList;
    }

    public void setErrorResponseDataList(List<ErrorResponseData> errorResponseDataList) {
        this.errorResponseDataList = errorResponseDataList;
    }
}
