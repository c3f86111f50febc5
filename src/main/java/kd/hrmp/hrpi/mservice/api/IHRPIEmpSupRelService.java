/*
 * Declares queries for charge persons and superiors, most taking IDs and a query date and
 * returning rows as field maps. Methods that return a List give flat rows. Methods that return a
 * Map group the rows by input ID, except queryChargePersonByOrgIdAndDate, which keys them by an
 * org-and-date string. querySuperiors takes a parameter map per employee instead of a shared date.
 */
package kd.hrmp.hrpi.mservice.api;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 人员上下级关系微服务
 */
public interface IHRPIEmpSupRelService {

    List<Map<String, Object>> querySuperiorByOrg(List<Long> orgIds, Date queryDate);

    List<Map<String, Object>> queryMainChargeInfoByOrg(List<Long> orgIdList, Date queryDate);

    Map<Long, List<Map<String, Object>>> queryChargeByEmployeeIds(List<Long> employeeIds, Date queryDate);

    Map<Long, List<Map<String, Object>>> queryChargePersonByOrgId(List<Long> orgIdList, Date queryDate);

    Map<Long, List<Map<String, Object>>> queryChargePersonByEmpPosId(List<Long> empPosIdList, Date queryDate);

    Map<Long, List<Map<String, Object>>> querySuperiors(List<Map<String, Object>> paramList);

    Map<Long, List<Map<String, Object>>> queryDirectSuperiorByEmpPosOrgRelId(List<Long> empPosOrgRelIds, Date queryDate);

    Map<Long, List<Map<String, Object>>> queryDirectSuperior(List<Long> employeeIds, Date queryDate);

    Map<String, List<Map<String, Object>>> queryChargePersonByOrgIdAndDate(List<Map<String, Object>> queryParam);

    Map<Long, List<Map<String, Object>>> querySuperiorByPosition(List<Long> positionIdList, Date queryDate);
}
