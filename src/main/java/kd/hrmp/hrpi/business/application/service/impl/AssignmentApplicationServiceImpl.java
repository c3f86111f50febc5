/*
 * Builds assignment cards from two queries. Valid primary position-org relations supply position
 * and job, and assignments supply number, employee, admin org and status. Results follow the order
 * the assignment query returns, and IDs with no assignment row are absent.
 */
package kd.hrmp.hrpi.business.application.service.impl;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.application.service.IAssignmentApplicationService;
import kd.hrmp.hrpi.business.domain.assigment.service.IAssignmentDomainService;
import kd.hrmp.hrpi.business.domain.assigment.service.IEmpPosOrgRelDomainService;
import kd.hrmp.hrpi.business.infrastructure.utils.QFilterUtil;

/**
 * 组织分配应用服务实现：岗位与职位取组织分配当前有效的主任职经历
 */
public class AssignmentApplicationServiceImpl implements IAssignmentApplicationService {

    private static final AssignmentApplicationServiceImpl INSTANCE = new AssignmentApplicationServiceImpl();

    public static AssignmentApplicationServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<Long, Map<String, Object>> queryCardFields(Collection<Long> assignmentIdCollection) {
        // One query for all relations instead of one per assignment; the same ID collection feeds
        // both queries.
        QFilter relFilter = new QFilter("assignment", "in", assignmentIdCollection)
                .and(new QFilter("isprimary", "=", true)).and(QFilterUtil.getValidFilter(null));
        Map<Long, DynamicObject> relMap = new LinkedHashMap<>();
        for (DynamicObject rel : IEmpPosOrgRelDomainService.getInstance().query("assignment,position,job", new QFilter[]{relFilter})) {
            // If several relations match one assignment, the last one returned overwrites the
            // earlier ones.
            relMap.put(rel.getLong("assignment.id"), rel);
        }
        Map<Long, Map<String, Object>> result = new LinkedHashMap<>();
        for (DynamicObject assignment : IAssignmentDomainService.getInstance().query("number,employee,adminorg,assignmentstatus",
                new QFilter[]{new QFilter("id", "in", assignmentIdCollection)})) {
            // Assignments without a matching relation still get a card, with null position and job
            // names.
            DynamicObject rel = relMap.get(assignment.getLong("id"));
            Map<String, Object> card = new LinkedHashMap<>();
            // Card keys mirror the dotted field paths queried, so callers read them with the same
            // strings.
            card.put("number", assignment.getString("number"));
            card.put("employee.empnumber", assignment.getString("employee.empnumber"));
            card.put("employee.name", assignment.getString("employee.name"));
            card.put("adminorg.name", assignment.getString("adminorg.name"));
            card.put("position.name", rel == null ? null : rel.getString("position.name"));
            card.put("job.name", rel == null ? null : rel.getString("job.name"));
            card.put("assignmentstatus", assignment.getString("assignmentstatus"));
            result.put(assignment.getLong("id"), card);
        }
        return result;
    }
}
