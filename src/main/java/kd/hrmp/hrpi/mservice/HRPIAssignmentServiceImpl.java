/*
 * Serves card-field queries for assignments by handing the id collection straight to the
 * assignment application singleton and returning its per-id field map unchanged.
 */
package kd.hrmp.hrpi.mservice;

import java.util.Collection;
import java.util.Map;

import kd.hrmp.hrpi.business.application.service.IAssignmentApplicationService;
import kd.hrmp.hrpi.mservice.api.IHRPIAssignmentService;

public class HRPIAssignmentServiceImpl implements IHRPIAssignmentService {
    @Override
    public Map<Long, Map<String, Object>> queryCardFields(Collection<Long> assignmentIdCollection) {
        return IAssignmentApplicationService.getInstance().queryCardFields(assignmentIdCollection);
    }
}
