/*
 * Stand-in for the host platform's operation service over the in-memory store: "save" stores rows
 * after checking their mandatory fields, "effect" stores rows that already exist. Nothing is stored
 * when any row fails.
 */
package kd.bos.service.operation;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.host.EntityStore;

public class OperationServiceImpl {

    public OperationResult localInvokeOperation(String operationKey, DynamicObject[] dataEntities, OperateOption option) {
        OperationResult result = new OperationResult();
        for (DynamicObject dy : dataEntities) {
            String entity = dy.getDataEntityType().getName();
            if ("save".equals(operationKey)) {
                for (String field : dy.getDataEntityType().getMandatory()) {
                    Object value = dy.get(field);
                    if (value == null || value.toString().isEmpty()) {
                        result.addErrorInfo(entity + " " + dy.getPkValue() + ": " + field + " is required");
                    }
                }
            } else if (!"effect".equals(operationKey)) {
                result.addErrorInfo("unknown operation " + operationKey);
            } else if (EntityStore.get(entity, dy.getLong("id")) == null) {
                result.addErrorInfo(entity + " " + dy.getPkValue() + " does not exist");
            }
        }
        if (result.isSuccess()) {
            for (DynamicObject dy : dataEntities) {
                EntityStore.put(dy);
            }
        }
        return result;
    }
}
