/*
 * Runs batch save and batch delete for person data through the generic person service and flattens
 * its response object into a map for the caller. Both operations share the same conversion, so
 * their returned maps have the same shape.
 */
package kd.hrmp.hrpi.mservice;

import java.util.HashMap;
import java.util.Map;

import kd.hrmp.hrpi.business.application.generic.IPersonGenericService;
import kd.hrmp.hrpi.common.generic.response.ResponseResult;
import kd.hrmp.hrpi.common.util.ConvertUtils;
import kd.hrmp.hrpi.mservice.api.IHRPIPersonGenericService;

/**
 * @desc: 人员通用服务接口实现
 */
public class HRPIPersonGenericService implements IHRPIPersonGenericService {

    @Override
    public Map<String, Object> saveBatch(Map<String, Object> paramMap) {
        ResponseResult saveBatchResult = IPersonGenericService.getInstance().saveBatch(paramMap);
        return transferResultToMap(saveBatchResult);
    }

    @Override
    public Map<String, Object> deleteBatch(Map<String, Object> paramMap) {
        ResponseResult deleteBatchResult = IPersonGenericService.getInstance().deleteBatch(paramMap);
        return transferResultToMap(deleteBatchResult);
    }

    /**
     * A null response becomes an empty map rather than null; otherwise the result is
     * deep-converted field by field.
     */
    private Map<String, Object> transferResultToMap(ResponseResult result) {
        Map<String, Object> retMap = new HashMap<>(16);
        if (result != null) {
            return ConvertUtils.deepConvertBeanToMap(result);
        }
        return retMap;
    }
}
