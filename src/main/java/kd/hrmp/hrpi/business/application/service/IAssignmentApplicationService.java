/*
 * Card data for assignments: maps each assignment ID to a flat field map, served through the
 * single implementation returned by getInstance.
 */
package kd.hrmp.hrpi.business.application.service;

import java.util.Collection;
import java.util.Map;

import kd.hrmp.hrpi.business.application.service.impl.AssignmentApplicationServiceImpl;

/**
 * 组织分配应用服务
 */
public interface IAssignmentApplicationService {

    static IAssignmentApplicationService getInstance() {
        return AssignmentApplicationServiceImpl.getInstance();
    }

    /**
     * 组织分配ID -> 卡片字段（number、employee.empnumber、employee.name、adminorg.name、position.name、job.name、assignmentstatus）
     */
    Map<Long, Map<String, Object>> queryCardFields(Collection<Long> assignmentIdCollection);
}
