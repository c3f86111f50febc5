/*
 * Answers superior and charge-person questions by querying hrpi_empsuprel, hrpi_chargeperson, the
 * org and position references and the position-org relations. Each hit is flattened into a map
 * keyed by dotted paths, with the id key always present and null when the object is missing.
 * Direct-superior lookups share querySupRel, and charge lookups share queryCharge and groupCharge.
 * Org-based lookups climb the parent chain through queryMainChargeOrAncestor until a main charge
 * person is found. Per-parameter loops issue one query per entry, and queryEmpSupRel builds on
 * these lookups to produce distinct system user IDs for workflow participants.
 */
package kd.hrmp.hrpi.business.application.service.impl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hrmp.hrpi.business.application.service.IEmpSupRelApplicationService;
import kd.hrmp.hrpi.business.application.service.IEmployeeApplicationService;
import kd.hrmp.hrpi.business.domain.assigment.service.IEmpPosOrgRelDomainService;
import kd.hrmp.hrpi.business.infrastructure.utils.QFilterUtil;
import kd.hrmp.hrpi.common.enums.RelationType;
import kd.sdk.hr.hpfs.business.internal.Repository.EmpposorgrelRepository;

/**
 * 人员上下级关系与负责人应用服务实现。
 * 上级行（hrpi_empsuprel）：queryemployee、queryempposorgrel为被查询方，employee、empposorgrel为上级，
 * superioradminorg、superiorempposorgrel.position/job为上级任职的行政组织、岗位与职位，reporttype为汇报关系。
 * 负责人行（hrpi_chargeperson）：adminorg、employee、empposorgrel、ismain。
 */
public class EmpSupRelApplicationServiceImpl implements IEmpSupRelApplicationService {

    /**
     * Single shared instance; the helper fields below are reused by every call.
     */
    private static final EmpSupRelApplicationServiceImpl INSTANCE = new EmpSupRelApplicationServiceImpl();

    private final HRBaseServiceHelper supRelHelper = new HRBaseServiceHelper("hrpi_empsuprel");
    private final HRBaseServiceHelper chargeHelper = new HRBaseServiceHelper("hrpi_chargeperson");
    private final HRBaseServiceHelper orgHelper = new HRBaseServiceHelper("haos_adminorghrf7");
    private final HRBaseServiceHelper positionHelper = new HRBaseServiceHelper("hbpm_positionhrf7");

    public static EmpSupRelApplicationServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<Long, List<Map<String, Object>>> queryDirectSuperior(List<Long> employeeIds, Date queryDate) {
        return querySupRel("employee", employeeIds, queryDate);
    }

    @Override
    public Map<Long, List<Map<String, Object>>> queryDirectSuperiorByEmpPosOrgRelId(List<Long> empPosOrgRelIds, Date queryDate) {
        return querySupRel("empposorgrel", empPosOrgRelIds, queryDate);
    }

    /**
     * 每个参数含employeeId与可选的date（Date或yyyy-MM-dd）
     */
    @Override
    public Map<Long, List<Map<String, Object>>> querySuperiors(List<Map<String, Object>> paramList) {
        Map<Long, List<Map<String, Object>>> result = new LinkedHashMap<>();
        for (Map<String, Object> param : paramList) {
            // employeeId may be a Number or a numeric string; date may be a Date, a yyyy-MM-dd
            // string, or absent.
            Long employeeId = toLong(param.get("employeeId"));
            List<Map<String, Object>> rows = queryDirectSuperior(Collections.singletonList(employeeId), toDate(param.get("date"))).get(employeeId);
            if (rows != null) {
                // The same employee listed twice, e.g. with two dates, gets the rows of both
                // queries appended to one list.
                result.computeIfAbsent(employeeId, key -> new ArrayList<>()).addAll(rows);
            }
        }
        return result;
    }

    /**
     * 各组织的主负责人，组织无主负责人时取最近的有主负责人的上级组织，每行带被查询组织org.id
     */
    @Override
    public List<Map<String, Object>> querySuperiorByOrg(List<Long> orgIds, Date queryDate) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Long orgId : orgIds) {
            // Rows are fresh maps per call, so adding org.id does not affect other results; an org
            // with no main charge person up its whole chain contributes nothing.
            for (Map<String, Object> row : queryMainChargeOrAncestor(orgId, queryDate)) {
                row.put("org.id", orgId);
                result.add(row);
            }
        }
        return result;
    }

    @Override
    public List<Map<String, Object>> queryMainChargeInfoByOrg(List<Long> orgIdList, Date queryDate) {
        // Only main charge persons valid at queryDate are returned, in one flat list without
        // grouping.
        QFilter filter = new QFilter("adminorg", "in", orgIdList).and(new QFilter("ismain", "=", true));
        return queryCharge(filter, queryDate).stream().map(this::chargeRow).collect(Collectors.toList());
    }

    @Override
    public Map<Long, List<Map<String, Object>>> queryChargeByEmployeeIds(List<Long> employeeIds, Date queryDate) {
        return groupCharge("employee", employeeIds, queryDate);
    }

    @Override
    public Map<Long, List<Map<String, Object>>> queryChargePersonByOrgId(List<Long> orgIdList, Date queryDate) {
        return groupCharge("adminorg", orgIdList, queryDate);
    }

    /**
     * 任职经历所在行政组织的负责人，按任职经历ID分组
     */
    @Override
    public Map<Long, List<Map<String, Object>>> queryChargePersonByEmpPosId(List<Long> empPosIdList, Date queryDate) {
        DynamicObject[] empPosOrgRels = IEmpPosOrgRelDomainService.getInstance()
                .query("id,adminorg", new QFilter[]{new QFilter("id", "in", empPosIdList)});
        List<Long> orgIds = new ArrayList<>();
        for (DynamicObject empPosOrgRel : empPosOrgRels) {
            orgIds.add(empPosOrgRel.getLong("adminorg.id"));
        }
        // One charge query for all orgs, then each relation picks its org's list; relations in the
        // same org share the same list object.
        Map<Long, List<Map<String, Object>>> chargeMap = queryChargePersonByOrgId(orgIds, queryDate);
        Map<Long, List<Map<String, Object>>> result = new LinkedHashMap<>();
        for (DynamicObject empPosOrgRel : empPosOrgRels) {
            List<Map<String, Object>> rows = chargeMap.get(empPosOrgRel.getLong("adminorg.id"));
            // Relations whose org has no charge person, and IDs not found, are left out.
            if (rows != null) {
                result.put(empPosOrgRel.getLong("id"), rows);
            }
        }
        return result;
    }

    /**
     * 每个参数含orgId与date，key为orgId_yyyy-MM-dd
     */
    @Override
    public Map<String, List<Map<String, Object>>> queryChargePersonByOrgIdAndDate(List<Map<String, Object>> queryParam) {
        Map<String, List<Map<String, Object>>> result = new LinkedHashMap<>();
        for (Map<String, Object> param : queryParam) {
            Long orgId = toLong(param.get("orgId"));
            Date date = toDate(param.get("date"));
            // Charge persons of every kind, not only main ones, for this single org and date.
            List<Map<String, Object>> rows = queryChargePersonByOrgId(Collections.singletonList(orgId), date).get(orgId);
            if (rows != null) {
                // A null date still queries, but the key uses the current date, e.g. org 100 gives
                // 100_ followed by the formatted current date; a repeated org and date pair
                // overwrites the earlier entry.
                result.put(orgId + "_" + HRDateTimeUtils.formatDate(date == null ? new Date() : date), rows);
            }
        }
        return result;
    }

    /**
     * 上级岗位（hbpm_positionhrf7.parent）的在岗人员，按被查询岗位ID分组
     */
    @Override
    public Map<Long, List<Map<String, Object>>> querySuperiorByPosition(List<Long> positionIdList, Date queryDate) {
        Map<Long, List<Map<String, Object>>> result = new LinkedHashMap<>();
        for (Long positionId : positionIdList) {
            // Two queries per position: one for its parent, one for the parent's holders.
            DynamicObject position = positionHelper.queryOne("parent", new QFilter[]{new QFilter("id", "=", positionId)});
            // A missing position, or a parent ID of 0 meaning no parent, skips the position.
            if (position == null || position.getLong("parent.id") == 0L) {
                continue;
            }
            QFilter filter = new QFilter("position", "=", position.getLong("parent.id"))
                    .and(new QFilter("isprimary", "=", true)).and(QFilterUtil.getValidFilter(queryDate));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (DynamicObject holder : IEmpPosOrgRelDomainService.getInstance().query("employee,position,job,adminorg", new QFilter[]{filter})) {
                // The holder relation serves as the superior's position-org relation, so its org,
                // position and job fill the superior fields.
                rows.add(superiorRow(holder.getDynamicObject("employee"), holder));
            }
            if (!rows.isEmpty()) {
                result.put(positionId, rows);
            }
        }
        return result;
    }

    /**
     * 直接上级、间接上级（上级的直接上级）、当前主任职行政组织的主负责人或其上级组织的主负责人，
     * 返回其系统用户ID，无用户的人员略过
     */
    @Override
    public List<Long> queryEmpSupRel(List<Long> employeeIds, String businessKey, String entityNumber, Map<String, Object> params, RelationType type) {
        List<Long> participantIds = new ArrayList<>();
        if (type == RelationType.SUPERIOR) {
            participantIds = superiorIds(employeeIds);
        } else if (type == RelationType.INDIRECT_SUPERIOR) {
            // Indirect superiors are the direct superiors of the direct superiors, with each level
            // deduplicated.
            participantIds = superiorIds(superiorIds(employeeIds));
        } else {
            // Any other type resolves leaders through each employee's current primary relation.
            for (DynamicObject empPosOrgRel : EmpposorgrelRepository.queryCurrentPrimaryByEmployeeIds("adminorg", employeeIds)) {
                long orgId = empPosOrgRel.getLong("adminorg.id");
                // SUPERIOR_LEADER starts at the parent org and the other types at the employee's
                // own org; in both cases the climb continues upward until a main charge person is
                // found.
                Long leaderOrgId = type == RelationType.SUPERIOR_LEADER ? parentOrgId(orgId) : Long.valueOf(orgId);
                for (Map<String, Object> row : queryMainChargeOrAncestor(leaderOrgId, null)) {
                    participantIds.add((Long) row.get("employee.id"));
                }
            }
        }
        // Employee IDs are deduplicated before the user lookup, which skips employees without a
        // user.
        return IEmployeeApplicationService.getInstance().getSysUserId(participantIds.stream().distinct().collect(Collectors.toList()));
    }

    private List<Long> superiorIds(List<Long> employeeIds) {
        // Flattens all groups into distinct superior employee IDs, dropping which employee each
        // one came from.
        return queryDirectSuperior(employeeIds, null).values().stream().flatMap(List::stream)
                .map(row -> (Long) row.get("employee.id")).distinct().collect(Collectors.toList());
    }

    /**
     * 按上下级关系的字段（employee或empposorgrel）查询在指定日期有效的直接上级，按该字段的ID分组
     */
    private Map<Long, List<Map<String, Object>>> querySupRel(String field, List<Long> ids, Date queryDate) {
        // One query for all IDs; only relations valid at queryDate pass.
        QFilter filter = new QFilter(field, "in", ids).and(QFilterUtil.getValidFilter(queryDate));
        Map<Long, List<Map<String, Object>>> result = new LinkedHashMap<>();
        for (DynamicObject supRel : supRelHelper.query("employee,empposorgrel,superior,superiorempposorgrel,reporttype", new QFilter[]{filter})) {
            // Superior fields come first, then the queried employee, queried relation and report
            // type, so the map keeps that key order.
            Map<String, Object> row = superiorRow(supRel.getDynamicObject("superior"), supRel.getDynamicObject("superiorempposorgrel"));
            putEmployee(row, "queryemployee", supRel.getDynamicObject("employee"));
            put(row, "queryempposorgrel", supRel.getDynamicObject("empposorgrel"), "number");
            put(row, "reporttype", supRel.getDynamicObject("reporttype"), "name");
            // Grouped by the queried-side ID, so an employee with two valid superior relations
            // gets two rows.
            result.computeIfAbsent(supRel.getLong(field), key -> new ArrayList<>()).add(row);
        }
        return result;
    }

    private Map<String, Object> superiorRow(DynamicObject superior, DynamicObject superiorEmpPosOrgRel) {
        Map<String, Object> row = new LinkedHashMap<>();
        putEmployee(row, "employee", superior, "name", "headsculpture");
        put(row, "empposorgrel", superiorEmpPosOrgRel, "number");
        // A null superior relation still yields every key, with null values, so row shapes stay
        // uniform.
        boolean hasRel = superiorEmpPosOrgRel != null;
        put(row, "superioradminorg", hasRel ? superiorEmpPosOrgRel.getDynamicObject("adminorg") : null, "number", "name");
        put(row, "superiorempposorgrel.position", hasRel ? superiorEmpPosOrgRel.getDynamicObject("position") : null, "number", "name");
        put(row, "superiorempposorgrel.job", hasRel ? superiorEmpPosOrgRel.getDynamicObject("job") : null, "number", "name");
        return row;
    }

    private Map<String, Object> chargeRow(DynamicObject charge) {
        Map<String, Object> row = new LinkedHashMap<>();
        put(row, "adminorg", charge.getDynamicObject("adminorg"), "number", "name");
        putEmployee(row, "employee", charge.getDynamicObject("employee"), "name", "headsculpture");
        put(row, "empposorgrel", charge.getDynamicObject("empposorgrel"), "number");
        row.put("ismain", charge.getBoolean("ismain"));
        return row;
    }

    /**
     * One query on the charge-person entity, limited to rows valid at queryDate; List.of gives an
     * unmodifiable list and throws on null elements.
     */
    private List<DynamicObject> queryCharge(QFilter filter, Date queryDate) {
        filter.and(QFilterUtil.getValidFilter(queryDate));
        return List.of(chargeHelper.query("adminorg,employee,empposorgrel,ismain", new QFilter[]{filter}));
    }

    private Map<Long, List<Map<String, Object>>> groupCharge(String field, List<Long> ids, Date queryDate) {
        Map<Long, List<Map<String, Object>>> result = new LinkedHashMap<>();
        // Rows are grouped by the ID in the filtered field, adminorg or employee.
        for (DynamicObject charge : queryCharge(new QFilter(field, "in", ids), queryDate)) {
            result.computeIfAbsent(charge.getLong(field), key -> new ArrayList<>()).add(chargeRow(charge));
        }
        return result;
    }

    private List<Map<String, Object>> queryMainChargeOrAncestor(Long orgId, Date queryDate) {
        Set<Long> visited = new HashSet<>();
        // Climbs the parent chain, stopping at a null or 0 ID or at an org already visited, which
        // guards against cycles; e.g. org 30 with no main charge person and a parent 20 that has
        // one returns 20's rows.
        for (Long current = orgId; current != null && current != 0L && visited.add(current); current = parentOrgId(current)) {
            List<Map<String, Object>> rows = queryMainChargeInfoByOrg(Collections.singletonList(current), queryDate);
            if (!rows.isEmpty()) {
                return rows;
            }
        }
        return new ArrayList<>();
    }

    private Long parentOrgId(long orgId) {
        DynamicObject org = orgHelper.queryOne("parentorg", new QFilter[]{new QFilter("id", "=", orgId)});
        // Null when the org itself is not found; callers stop climbing on null or 0.
        return org == null ? null : org.getLong("parentorg.id");
    }

    /**
     * 员工的number取工号empnumber
     */
    private static void putEmployee(Map<String, Object> row, String prefix, DynamicObject employee, String... fields) {
        put(row, prefix, employee, fields);
        // Added after put so employee rows carry empnumber under number; a null employee still
        // gets the key.
        row.put(prefix + ".number", employee == null ? null : employee.getString("empnumber"));
    }

    private static void put(Map<String, Object> row, String prefix, DynamicObject dy, String... fields) {
        // Keys are prefix.id and prefix.field, e.g. employee.id and employee.name; every value is
        // a string except the id.
        row.put(prefix + ".id", dy == null ? null : dy.getLong("id"));
        for (String field : fields) {
            row.put(prefix + "." + field, dy == null ? null : dy.getString(field));
        }
    }

    private static Long toLong(Object value) {
        // Number values are narrowed with longValue; other values are parsed from their string
        // form, throwing NumberFormatException when not numeric.
        return value == null ? null : value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
    }

    private static Date toDate(Object value) {
        if (value == null || value instanceof Date) {
            return (Date) value;
        }
        try {
            // Strings are parsed by HRDateTimeUtils; a parse failure becomes an
            // IllegalArgumentException naming the value.
            return HRDateTimeUtils.parseDate(value.toString());
        } catch (ParseException e) {
            throw new IllegalArgumentException("date must be yyyy-MM-dd: " + value, e);
        }
    }
}
