/*
 * Stand-in for the host platform SDK's service-length result: years by id, and why an id has none.
 */
package kd.sdk.hr.hrpi.common.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class CalcServiceYearResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<Long, BigDecimal> serviceYearMap = new LinkedHashMap<>();
    private Map<Long, String> errorMsgMap = new LinkedHashMap<>();

    public Map<Long, BigDecimal> getServiceYearMap() {
        return serviceYearMap;
    }

    public void setServiceYearMap(Map<Long, BigDecimal> serviceYearMap) {
        this.serviceYearMap = serviceYearMap;
    }

    public Map<Long, String> getErrorMsgMap() {
        return errorMsgMap;
    }

    public void setErrorMsgMap(Map<Long, String> errorMsgMap) {
        this.errorMsgMap = errorMsgMap;
    }
}
