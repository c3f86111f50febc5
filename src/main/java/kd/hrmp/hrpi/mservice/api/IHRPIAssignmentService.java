/*
 * Declares a lookup of assignment card fields, returned keyed by assignment ID.
 */
package kd.hrmp.hrpi.mservice.api;

import java.util.Collection;
import java.util.Map;

/**
 * 组织分配微服务
 */
public interface IHRPIAssignmentService {

    Map<Long, Map<String, Object>> queryCardFields(Collection<Long> assignmentIdCollection);
}
