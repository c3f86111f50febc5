/*
 * Stand-in for the host platform's open-API result around a query API's data.
 */
package kd.bos.openapi.common.result;

public class OpenApiResult {

    private boolean status = true;
    private String errorCode = "0";
    private String message;
    private Object data;

    public static OpenApiResult success(Object data) {
        OpenApiResult result = new OpenApiResult();
        result.data = data;
        return result;
    }

    public boolean isStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
