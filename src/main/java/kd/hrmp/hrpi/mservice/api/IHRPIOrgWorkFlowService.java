/*
 * Declares workflow participant lookups that return user IDs for the main charge person and for
 * the superior main charge person of the reference persons.
 */
package kd.hrmp.hrpi.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 组织工作流微服务：主负责人与上级主负责人
 */
public interface IHRPIOrgWorkFlowService {

    List<Long> getLeaderId(List<Long> referencePersons, String businessKey, String entityNumber, Map<String, Object> params);

    List<Long> getSuperiorLeaderId(List<Long> referencePersons, String businessKey, String entityNumber, Map<String, Object> params);
}
