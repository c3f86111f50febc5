/*
 * Entry point for batch saving and deleting person data grouped by change record. getInstance
 * hands out the single shared implementation, and both methods report failures per change record
 * in the returned ResponseResult.
 */
package kd.hrmp.hrpi.business.application.generic;

import java.util.Map;

import kd.hrmp.hrpi.business.application.generic.impl.PersonGenericServiceImpl;
import kd.hrmp.hrpi.common.generic.response.ResponseResult;

/**
 * 人员通用保存与删除
 */
public interface IPersonGenericService {

    static IPersonGenericService getInstance() {
        return PersonGenericServiceImpl.getInstance();
    }

    /**
     * data为事务变动记录列表，每项含chgRecordId与changeReqData（实体编码 -> 数据集合）；
     * operate为hr_hrdmvalidatetag_of_datasource时只校验；mustAllSuccess为true时有一项失败则都不保存
     */
    ResponseResult saveBatch(Map<String, Object> paramMap);

    /**
     * data每项含chgRecordId与changeReqData（实体编码 -> ID列表）
     */
    ResponseResult deleteBatch(Map<String, Object> paramMap);
}
