/*
 * Stand-in for the host platform's HR API response: success with data, or a failure message.
 */
package kd.hr.hbp.common.api;

import java.io.Serializable;

public class HrApiResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private String errorMessage;
    private Object data;

    public static HrApiResponse success(Object data) {
        HrApiResponse response = new HrApiResponse();
        response.success = true;
        response.data = data;
        return response;
    }

    public static HrApiResponse fail(String errorMessage) {
        HrApiResponse response = new HrApiResponse();
        response.errorMessage = errorMessage;
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getData() {
        return data;
    }
}
