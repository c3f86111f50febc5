/*
 * Lookups of superiors and charge persons, returned as flat maps whose keys are dotted field
 * paths, plus resolution of workflow participants to system user IDs.
 */
package kd.hrmp.hrpi.business.application.service;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.hrmp.hrpi.business.application.service.impl.EmpSupRelApplicationServiceImpl;
import kd.hrmp.hrpi.common.enums.RelationType;

/**
 * 人员上下级关系与负责人应用服务
 */
public interface IEmpSupRelApplicationService {

    static IEmpSupRelApplicationService getInstance() {
        return EmpSupRelApplicationServiceImpl.getInstance();
    }

    /**
     * Grouped by queried employee ID; employees with no valid superior are absent.
     */
    Map<Long, List<Map<String, Object>>> queryDirectSuperior(List<Long> employeeIds, Date queryDate);

    Map<Long, List<Map<String, Object>>> queryDirectSuperiorByEmpPosOrgRelId(List<Long> empPosOrgRelIds, Date queryDate);

    Map<Long, List<Map<String, Object>>> querySuperiors(List<Map<String, Object>> paramList);

    /**
     * Returns one flat list; each row carries the queried org in org.id.
     */
    List<Map<String, Object>> querySuperiorByOrg(List<Long> orgIds, Date queryDate);

    List<Map<String, Object>> queryMainChargeInfoByOrg(List<Long> orgIdList, Date queryDate);

    Map<Long, List<Map<String, Object>>> queryChargeByEmployeeIds(List<Long> employeeIds, Date queryDate);

    /**
     * Grouped by org ID; orgs without valid charge persons are absent.
     */
    Map<Long, List<Map<String, Object>>> queryChargePersonByOrgId(List<Long> orgIdList, Date queryDate);

    Map<Long, List<Map<String, Object>>> queryChargePersonByEmpPosId(List<Long> empPosIdList, Date queryDate);

    /**
     * Keys have the form orgId_yyyy-MM-dd.
     */
    Map<String, List<Map<String, Object>>> queryChargePersonByOrgIdAndDate(List<Map<String, Object>> queryParam);

    /**
     * Grouped by the queried position ID, listing holders of its parent position.
     */
    Map<Long, List<Map<String, Object>>> querySuperiorByPosition(List<Long> positionIdList, Date queryDate);

    /**
     * 按关系类型查询参照人员的工作流参与人，返回系统用户ID
     */
    List<Long> queryEmpSupRel(List<Long> employeeIds, String businessKey, String entityNumber, Map<String, Object> params, RelationType type);
}
