/*
 * Stand-in for the host platform's operation result: success unless an error was recorded.
 */
package kd.bos.entity.operate.result;

import java.util.ArrayList;
import java.util.List;

public class OperationResult {

    private final List<String> errors = new ArrayList<>();

    public boolean isSuccess() {
        return errors.isEmpty();
    }

    public void addErrorInfo(String message) {
        errors.add(message);
    }

    public List<String> getAllErrorOrValidateInfo() {
        return errors;
    }
}
