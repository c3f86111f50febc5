/*
 * Provides employee lookups by employee id, user id or a chosen match field, and turns employee
 * records into plain maps. Every lookup goes through queryEmployee, which asks the employee domain
 * service for rows where one field is in a list. Every returned row passes through toMap, which
 * reduces references to their primary key. Calls keyed by user either group rows per user or,
 * through primaryByUser, keep one row per user and prefer a primary one. The hire check chains two
 * queries: employee numbers to employee ids, then those ids to assignments with effective status.
 */
package kd.hrmp.hrpi.business.application.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.api.HrApiResponse;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hrmp.hrpi.business.application.service.IEmployeeApplicationService;
import kd.hrmp.hrpi.business.domain.assigment.service.IAssignmentDomainService;
import kd.hrmp.hrpi.business.domain.employee.service.IEmployeeDomainService;
import kd.hrmp.hrpi.common.enums.AssignmentStatusEnum;

/**
 * 员工应用服务实现
 */
public class EmployeeApplicationServiceImpl implements IEmployeeApplicationService {

    private static final EmployeeApplicationServiceImpl INSTANCE = new EmployeeApplicationServiceImpl();

    /**
     * Column list that queryEmployee selects on every call, and the default output fields of
     * queryEmployeeByUserIds.
     */
    private static final String DEFAULT_FIELDS = "id,number,empnumber,name";

    public static EmployeeApplicationServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Map<String, Object>> queryEmployees(List<Long> employeeIds) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (DynamicObject employee : queryEmployee("id", employeeIds)) {
            // Passing null fields makes toMap emit every property of the entity type, not only the
            // selected columns.
            result.add(toMap(employee, null));
        }
        return result;
    }

    /**
     * single为1或true时每个用户取主任职员工（无则取第一个），否则返回用户的全部员工
     */
    @Override
    public HrApiResponse queryEmployeeByUserIds(List<Long> userIdList, String selectFields, String single) {
        // A null or empty user list fails here before any query runs.
        if (userIdList == null || userIdList.isEmpty()) {
            return HrApiResponse.fail(ResManager.loadKDString("用户ID集合不能为空。", "EmployeeApplicationService_1", "hrmp-hrpi-business", new Object[0]));
        }
        String fields = HRStringUtils.isBlank(selectFields) ? DEFAULT_FIELDS : selectFields;
        // Insertion order follows the first row returned for each user; users with no employee are
        // absent rather than mapped to an empty list.
        Map<Long, List<Map<String, Object>>> userEmployees = new LinkedHashMap<>();
        for (DynamicObject employee : queryEmployee("user", userIdList)) {
            userEmployees.computeIfAbsent(employee.getLong("user.id"), key -> new ArrayList<>()).add(toMap(employee, fields));
        }
        // Only "1" or "true" in any letter case select single mode; null, "0" or "yes" return the
        // grouped map.
        if (!"1".equals(single) && !"true".equalsIgnoreCase(single)) {
            return HrApiResponse.success(userEmployees);
        }
        // Single mode runs its own employee query through primaryByUser and does not reuse the
        // grouped map built above.
        return HrApiResponse.success(primaryByUser(userIdList, fields));
    }

    @Override
    public Map<Long, Map<String, Object>> getEmployeeByUserIds(List<Long> userIdList) {
        return primaryByUser(userIdList, null);
    }

    @Override
    public List<DynamicObject> queryUsersByEmployeeIds(List<Long> employeeIdList, String selectFields) {
        // Employee ids first become distinct non-zero user ids, and then bos_user is read with the
        // caller's field list; List.of returns an immutable list, so callers cannot add to it.
        return List.of(new HRBaseServiceHelper("bos_user").query(selectFields,
                new QFilter[]{new QFilter("id", "in", getSysUserId(employeeIdList))}));
    }

    /**
     * queryType为匹配字段（id或empnumber），每项返回isexist，存在时带员工id、empnumber、name
     */
    @Override
    public List<Map<String, Object>> checkEmployeeByOpt(List<Map<String, Object>> checkList, String queryType) {
        List<Object> values = new ArrayList<>();
        // Takes one value per check item in checkList order, so an item without the key adds null
        // to the in-filter.
        checkList.forEach(item -> values.add(item.get(queryType)));
        DynamicObject[] employees = queryEmployee(queryType, values);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> item : checkList) {
            // Works on a copy so the caller's maps are left unchanged; every item starts with
            // isexist false.
            Map<String, Object> checked = new LinkedHashMap<>(item);
            checked.put("isexist", false);
            for (DynamicObject employee : employees) {
                // Values are compared as strings so that, for example, Long 100 and "100" match;
                // when several employees match, each one overwrites the fields put by the one
                // before.
                if (String.valueOf(employee.get(queryType)).equals(String.valueOf(item.get(queryType)))) {
                    checked.putAll(toMap(employee, "id,empnumber,name"));
                    checked.put("isexist", true);
                }
            }
            result.add(checked);
        }
        return result;
    }

    @Override
    public List<Long> getSysUserId(List<Long> employeeIds) {
        List<Long> userIds = new ArrayList<>();
        for (DynamicObject employee : queryEmployee("id", employeeIds)) {
            long userId = employee.getLong("user.id");
            // Zero means the employee has no linked user; the contains check drops repeats when
            // several employees share one user.
            if (userId != 0L && !userIds.contains(userId)) {
                userIds.add(userId);
            }
        }
        return userIds;
    }

    @Override
    public Map<String, Boolean> checkEmployeeIsHiredByEmpNumber(Set<String> empNumbers) {
        Map<String, Boolean> hiredMap = new HashMap<>(empNumbers.size());
        // Every requested number starts as false, so numbers with no employee or no effective
        // assignment still appear in the result.
        empNumbers.forEach(empNumber -> hiredMap.put(empNumber, false));
        Map<Long, String> empNumberMap = new HashMap<>();
        for (DynamicObject employee : queryEmployee("empnumber", new ArrayList<>(empNumbers))) {
            // Maps employee id back to number, so that assignments, which reference employees, can
            // be reported by number.
            empNumberMap.put(employee.getLong("id"), employee.getString("empnumber"));
        }
        QFilter filter = new QFilter("employee", "in", empNumberMap.keySet())
                .and(new QFilter("assignmentstatus", "=", AssignmentStatusEnum.EFFECT.getValue()));
        for (DynamicObject assignment : IAssignmentDomainService.getInstance().query("employee", new QFilter[]{filter})) {
            // An employee with several effective assignments only sets true again.
            hiredMap.put(empNumberMap.get(assignment.getLong("employee.id")), true);
        }
        return hiredMap;
    }

    /**
     * 每个用户的主任职员工，无则取第一个
     */
    private Map<Long, Map<String, Object>> primaryByUser(List<Long> userIdList, String fields) {
        Map<Long, Map<String, Object>> result = new LinkedHashMap<>();
        for (DynamicObject employee : queryEmployee("user", userIdList)) {
            Long userId = employee.getLong("user.id");
            // The first row for a user is kept as a fallback, and a later primary row replaces it;
            // rows A (not primary), B (primary), C (not primary) give B, and with two primary rows
            // the last one wins.
            if (!result.containsKey(userId) || employee.getBoolean("isprimary")) {
                result.put(userId, toMap(employee, fields));
            }
        }
        return result;
    }

    private DynamicObject[] queryEmployee(String field, List<?> values) {
        return IEmployeeDomainService.getInstance().query(DEFAULT_FIELDS, new QFilter[]{new QFilter(field, "in", values)});
    }

    /**
     * 员工的字段值，引用取ID；fields为空时取全部字段
     */
    private static Map<String, Object> toMap(DynamicObject dy, String fields) {
        List<String> names = new ArrayList<>();
        // Null means all entity properties; otherwise the comma list is split and trimmed, so "id,
        // name" yields id and name.
        if (fields == null) {
            for (IDataEntityProperty property : dy.getDataEntityType().getProperties()) {
                names.add(property.getName());
            }
        } else {
            for (String field : fields.split(",")) {
                names.add(field.trim());
            }
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (String name : names) {
            Object value = dy.get(name);
            // Reference values become their primary key; null, numbers, booleans and dates are
            // kept as they are; any other value becomes its toString text.
            map.put(name, value instanceof DynamicObject ? ((DynamicObject) value).getPkValue()
                    : value == null || value instanceof Number || value instanceof Boolean || value instanceof Date ? value : value.toString());
        }
        return map;
    }
}
