/*
 * Declares workflow participant lookups through positions: the direct superior, the indirect
 * superior and the person themselves. Each returns the user IDs found for the reference employees.
 */
package kd.hrmp.hrpi.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 职位工作流微服务：直接上级、间接上级与本人
 */
public interface IHRPIPositionWorkFlowService {

    List<Long> getIndirectIdSuperior(List<Long> referencePersons, String businessKey, String entityNumber, Map<String, Object> params);

    List<Long> getSuperiorId(List<Long> referencePersons, String businessKey, String entityNumber, Map<String, Object> params);

    List<Long> getSelfUserId(List<Long> refEmployeeIds, String businessKey, String entityNumber, Map<String, Object> params);
}
