/*
 * Resolves the people a workflow step should route to, relative to a list of reference persons.
 * The leader, superior-leader, indirect-superior and direct-superior lookups all call one relation
 * query and differ only in the RelationType they pass. The self lookup instead maps employee ids
 * to system user ids and logs both sides.
 */
package kd.hrmp.hrpi.mservice;

import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hrmp.hrpi.business.application.service.IEmpSupRelApplicationService;
import kd.hrmp.hrpi.business.application.service.IEmployeeApplicationService;
import kd.hrmp.hrpi.common.enums.RelationType;
import kd.hrmp.hrpi.mservice.api.IHRPIOrgWorkFlowService;
import kd.hrmp.hrpi.mservice.api.IHRPIPositionWorkFlowService;

/**
 * 人事的工作流服务（组织和职位工作流）
 */
public class HRPIWorkFlowService implements IHRPIOrgWorkFlowService, IHRPIPositionWorkFlowService {

    /**
     * Used only by getSelfUserId, which logs its input ids and the user ids found at info level;
     * params is never logged.
     */
    private static final Log LOGGER = LogFactory.getLog(HRPIWorkFlowService.class);

    /**
     * 获取主负责人
     */
    @Override
    public List<Long> getLeaderId(List<Long> referencePersons, String businessKey, String entityNumber, Map<String, Object> params) {
        // businessKey, entityNumber and params are passed on without being read here.
        return IEmpSupRelApplicationService.getInstance()
                .queryEmpSupRel(referencePersons, businessKey, entityNumber, params, RelationType.LEADER);
    }

    /**
     * 获取上级主负责人
     */
    @Override
    public List<Long> getSuperiorLeaderId(List<Long> referencePersons, String businessKey, String entityNumber, Map<String, Object> params) {
        return IEmpSupRelApplicationService.getInstance()
                .queryEmpSupRel(referencePersons, businessKey, entityNumber, params, RelationType.SUPERIOR_LEADER);
    }

    /**
     * 获取间接上级
     */
    @Override
    public List<Long> getIndirectIdSuperior(List<Long> referencePersons, String businessKey, String entityNumber, Map<String, Object> params) {
        return IEmpSupRelApplicationService.getInstance()
                .queryEmpSupRel(referencePersons, businessKey, entityNumber, params, RelationType.INDIRECT_SUPERIOR);
    }

    /**
     * 获取直接上级
     */
    @Override
    public List<Long> getSuperiorId(List<Long> referencePersons, String businessKey, String entityNumber, Map<String, Object> params) {
        return IEmpSupRelApplicationService.getInstance()
                .queryEmpSupRel(referencePersons, businessKey, entityNumber, params, RelationType.SUPERIOR);
    }

    /**
     * 获取本人
     * 根据人员id查询对应的系统用户id
     */
    @Override
    public List<Long> getSelfUserId(List<Long> refEmployeeIds, String businessKey, String entityNumber, Map<String, Object> params) {
        LOGGER.info("refEmployeeIds|{},businessKey|{},entityNumber|{}",refEmployeeIds,businessKey,entityNumber);
        // Only the employee ids reach this lookup; businessKey, entityNumber and params are not
        // passed to it.
        List<Long> userIds = IEmployeeApplicationService.getInstance().getSysUserId(refEmployeeIds);
        LOGGER.info("userIds|{}",userIds);
        return userIds;
    }
}
