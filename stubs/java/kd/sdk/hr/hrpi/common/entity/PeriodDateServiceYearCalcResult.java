/*
 * Stand-in for the host platform SDK's period service-length result: whether the request could be
 * answered (with a message when not), years by id, and why an id has none.
 */
package kd.sdk.hr.hrpi.common.entity;

public class PeriodDateServiceYearCalcResult extends CalcServiceYearResult {

    private static final long serialVersionUID = 1L;

    private boolean success = true;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
