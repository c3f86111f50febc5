/*
 * Serves employee-superior and charge-person queries by forwarding every call, with its arguments
 * untouched, to the shared employee-superior relation application service and returning that
 * result as is. The class keeps no state of its own, so calls may come in any order. Most queries
 * take a list of ids plus a query date and return lists of field maps grouped by the Long id they
 * were asked for.
 */
package kd.hrmp.hrpi.mservice;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.hrmp.hrpi.business.application.service.IEmpSupRelApplicationService;
import kd.hrmp.hrpi.mservice.api.IHRPIEmpSupRelService;

/**
 * 人员上下级关系服务实现
 */
public class HRPIEmpSupRelService implements IHRPIEmpSupRelService {

    @Override
    public List<Map<String, Object>> querySuperiorByOrg(List<Long> orgIds, Date queryDate) {
        return IEmpSupRelApplicationService.getInstance().querySuperiorByOrg(orgIds, queryDate);
    }

    @Override
    public List<Map<String, Object>> queryMainChargeInfoByOrg(List<Long> orgIdList, Date queryDate) {
        return IEmpSupRelApplicationService.getInstance().queryMainChargeInfoByOrg(orgIdList, queryDate);
    }

    @Override
    public Map<Long, List<Map<String,Object>>> queryChargeByEmployeeIds(List<Long> employeeIds, Date queryDate) {
        return IEmpSupRelApplicationService.getInstance().queryChargeByEmployeeIds(employeeIds, queryDate);
    }

    @Override
    public Map<Long, List<Map<String, Object>>> queryChargePersonByOrgId(List<Long> orgIdList, Date queryDate) {
        return IEmpSupRelApplicationService.getInstance().queryChargePersonByOrgId(orgIdList, queryDate);
    }

    @Override
    public Map<Long, List<Map<String, Object>>> queryChargePersonByEmpPosId(List<Long> empPosIdList, Date queryDate) {
        return IEmpSupRelApplicationService.getInstance().queryChargePersonByEmpPosId(empPosIdList, queryDate);
    }

    /**
     * Unlike its siblings it receives no separate date; all criteria travel inside the maps of
     * paramList, which are passed on without being read here.
     */
    @Override
    public Map<Long, List<Map<String, Object>>> querySuperiors(List<Map<String, Object>> paramList) {
        return IEmpSupRelApplicationService.getInstance().querySuperiors(paramList);
    }

    @Override
    public Map<Long, List<Map<String, Object>>> queryDirectSuperiorByEmpPosOrgRelId(List<Long> empPosOrgRelIds, Date queryDate) {
        return IEmpSupRelApplicationService.getInstance().queryDirectSuperiorByEmpPosOrgRelId(empPosOrgRelIds,queryDate);
    }

    @Override
    public Map<Long, List<Map<String, Object>>> queryDirectSuperior(List<Long> employeeIds, Date queryDate) {
        return IEmpSupRelApplicationService.getInstance().queryDirectSuperior(employeeIds,queryDate);
    }

    /**
     * This one also takes a list of query maps, but its result is keyed by String rather than
     * Long, so callers cannot look entries up by a numeric id.
     */
    @Override
    public Map<String,List<Map<String, Object>>> queryChargePersonByOrgIdAndDate(List<Map<String, Object>> queryParam) {
        return IEmpSupRelApplicationService.getInstance().queryChargePersonByOrgIdAndDate(queryParam);
    }

    @Override
    public Map<Long,List<Map<String,Object>>> querySuperiorByPosition(List<Long> positionIdList, Date queryDate) {
        return IEmpSupRelApplicationService.getInstance().querySuperiorByPosition(positionIdList,queryDate);
    }
}
