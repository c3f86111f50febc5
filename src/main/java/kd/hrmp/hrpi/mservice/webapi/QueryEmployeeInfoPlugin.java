/*
 * Adds contact, current primary position, current job and direct-superior details to each employee
 * row of an OpenAPI query result, then serializes the result as pretty-printed JSON. serialize
 * first maps each employee id to its assignment id, then calls the four enrichment methods, each
 * of which edits the shared row maps in place. The position step must run before the superior
 * step, because its returned map of employee id to position relation is the only input for the
 * superior lookup. If anything throws, the plain serialization of the whole result is returned
 * instead.
 */
package kd.hrmp.hrpi.mservice.webapi;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.api.plugin.ApiSerializerPlugin;
import kd.bos.openapi.api.plugin.SerializerResult;
import kd.bos.openapi.api.result.ApiQueryResult;
import kd.bos.openapi.common.result.OpenApiResult;
import kd.bos.openapi.common.util.JacksonUtil;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.application.service.IEmpSupRelApplicationService;
import kd.hrmp.hrpi.business.domain.assigment.service.IEmpJobRelDomainService;
import kd.hrmp.hrpi.business.domain.employee.service.IPerContactDomainService;
import kd.sdk.hr.hpfs.business.internal.Repository.EmpposorgrelRepository;

/**
 * Keeps no per-call state: the only fields are static, so one instance can serve concurrent calls,
 * and all data flows through method arguments and the row maps.
 */
public class QueryEmployeeInfoPlugin implements ApiSerializerPlugin {

    private static final Log LOGGER = LogFactory.getLog(QueryEmployeeInfoPlugin.class);
    /**
     * Bound to the hrpi_employee entity and used only in serialize to read each employee's
     * assignment id.
     */
    private static final HRBaseServiceHelper SERVICE_HELPER = new HRBaseServiceHelper("hrpi_employee");

    /**
     * @description: 在返回前端目标数据后，对数据执行序列化
     * @return: SerializerResult
     */
    @Override
    public SerializerResult serialize(Object result, String type, String key) {

        // Each row's "id" is the employee id, and every step matches database records back to rows
        // by that key. A row with no matching record is left without that group of fields rather
        // than being removed.
        LOGGER.info("QueryEmployeeInfoPlugin_serialize_start");

        String writeValueAsString = null;

        try {
            // A result that is not an OpenApiResult, or whose data is not an ApiQueryResult,
            // throws ClassCastException here, which the catch below turns into the fallback
            // output.
            OpenApiResult openApiResult = (OpenApiResult) result;
            ApiQueryResult data = (ApiQueryResult) openApiResult.getData();

            // With null data, no enrichment runs, but the result is still pretty-printed below.
            if (data != null) {

                // 获得目标数据，开始添加相关信息
                List<Map<String, Object>> rows = data.getRows();

                // 获得id集
                List<Object> idList = rows.stream().map(row -> row.get("id")).collect(Collectors.toList());

                // 获得id对应的assignmentId
                DynamicObject[] employees = SERVICE_HELPER.load("assignment.id",
                        new QFilter[]{new QFilter("id", "in", idList)});
                // Maps employee id to assignment id, and keeps the first value when an id repeats.
                // The position and job steps accept a record only when its assignment.id equals
                // this value. For example, an entry 101→5001 keeps a record with employee 101 and
                // assignment 5001 and drops one with assignment 5002.
                Map<Long, Long> assignmentIdMap = Arrays.stream(employees).collect(Collectors.toMap(
                        obj -> obj.getLong("id"),
                        obj -> obj.getLong("assignment.id"),
                        (existing, replacement) -> existing));

                // 新增联系信息
                addPerContactInfo(rows);

                // 新增工作信息，并获得人员-人员岗位关联映射表
                Map<Long, DynamicObject> empPosOrgRelMap = addEmpposorgrelInfoAndReturnMap(rows, assignmentIdMap);

                // 新增职务信息
                addEmpJobRelInfo(rows, assignmentIdMap);

                // 新增直接上级信息
                addSuperiorInfo(rows, empPosOrgRelMap);
            }

            // Runs only after all enrichment has finished, so the JSON holds the fields added to
            // the rows.
            writeValueAsString = JacksonUtil.writeValueAsPrettyString(openApiResult);
            LOGGER.info("QueryEmployeeInfoPlugin_serialize_end");

            return new SerializerResult(key, writeValueAsString);

        } catch (Exception e) {

            LOGGER.error("Error occurred while processing data", e);

            // Serializes the same result object whose rows were edited in place, so fields added
            // before the failure may still appear in this output.
            return new SerializerResult(key, SerializationUtils.toJsonString(result));
        }
    }

    /**
     * @description: 新增联系信息
     */
    private void addPerContactInfo(List<Map<String, Object>> rows) {

        // Looks up contact records for all row ids in one query and copies five phone and email
        // fields onto the matching rows.
        LOGGER.info("QueryEmployeeInfoPlugin_addPerContactInfo_start");

        // 获得id集
        Set<Object> idSet = rows.stream().map(row -> row.get("id")).collect(Collectors.toSet());
        // The filter uses a set of the raw id objects, so duplicate row ids are queried only once.
        QFilter idFilter = new QFilter("employee.id", "in", idSet);

        // 查询联系信息
        IPerContactDomainService instance = IPerContactDomainService.getInstance();
        DynamicObject[] perContactList = instance.queryOriginalArray("employee.id,phone,otherphone,peremail,busemail,workphone", new QFilter[]{idFilter});

        // 判空
        if (perContactList == null || perContactList.length == 0) {
            LOGGER.info("perContactList is null or empty");
            // With no contact records at all, no row gets any hrpi_percontact field.
            return;
        }

        // 分组
        Map<Object, DynamicObject> groupByIdMap = Arrays.stream(perContactList)
                .collect(Collectors.toMap(perContact -> perContact.get("employee.id"),
                        Function.identity(),
                        (existing, replacement) -> replacement));

        // 新增联系信息
        rows.forEach(row -> {
            // The map is keyed by the record's raw employee.id object, so a row matches only when
            // its id has the same type and value. When an employee has several contact records,
            // the last one wins.
            DynamicObject dynamicObject = groupByIdMap.get(row.get("id"));

            if (dynamicObject == null) {
                LOGGER.info("addPerContactInfo_dynamicObject is null");
                return;
            }

            // Keys take the form entity.field, so they sit beside the query's own columns in each
            // row without clashing.
            row.put("hrpi_percontact.phone", dynamicObject.getString("phone"));
            row.put("hrpi_percontact.otherphone", dynamicObject.getString("otherphone"));
            row.put("hrpi_percontact.peremail", dynamicObject.getString("peremail"));
            row.put("hrpi_percontact.busemail", dynamicObject.getString("busemail"));
            row.put("hrpi_percontact.workphone", dynamicObject.getString("workphone"));
        });

        LOGGER.info("QueryEmployeeInfoPlugin_addPerContactInfo_end");
    }

    /**
     * @description: 新增工作信息，并以字典形式返回人员-人员岗位关联映射表
     */
    private Map<Long, DynamicObject> addEmpposorgrelInfoAndReturnMap(List<Map<String, Object>> rows,
                                                                     Map<Long, Long> assignmentIdMap) {

        // Casts every row id to Long, so a row whose id is not a Long throws and triggers the
        // fallback in serialize. It then queries the current primary position relations for those
        // employees and keeps only those whose assignment matches assignmentIdMap.
        LOGGER.info("QueryEmployeeInfoPlugin_addEmpposorgrelInfo_start");

        // 获得id集
        Set<Long> idSet = rows.stream().map(row -> (Long) row.get("id")).collect(Collectors.toSet());

        // 查询当前主岗
        DynamicObject[] queryPrimaryByEmployeeIds =
                EmpposorgrelRepository.queryCurrentPrimaryByEmployeeIds("employee,assignment,company,adminorg,position,job,workplace,number", idSet);

        // 判空
        if (queryPrimaryByEmployeeIds == null || queryPrimaryByEmployeeIds.length == 0) {
            LOGGER.info("queryPrimaryByEmployeeIds is null or empty");
            // With no relations, an empty map is returned, so addSuperiorInfo finds no relation
            // for any row and adds no superior data.
            return Collections.emptyMap();
        }

        // 只保留任职与人员当前任职一致的记录
        queryPrimaryByEmployeeIds = Arrays.stream(queryPrimaryByEmployeeIds)
                .filter(e -> assignmentIdMap.containsKey(e.getLong("employee.id")))
                .filter(e -> assignmentIdMap.get(e.getLong("employee.id")) != null)
                .filter(e -> assignmentIdMap.get(e.getLong("employee.id")) == e.getLong("assignment.id"))
                .toArray(DynamicObject[]::new);

        // 分组
        Map<Long, DynamicObject> groupByIdMap = Arrays.stream(queryPrimaryByEmployeeIds)
                .collect(Collectors.toMap(
                        e -> e.getLong("employee.id"), // 用作键的函数
                        e -> e, // 用作值的函数
                        (existing, replacement) -> replacement // 如果键重复，这个函数将被调用来决定如何处理值
                ));

        // 新增工作信息
        rows.forEach(row -> {
            // The map holds one relation per employee (the last one when duplicates survive the
            // assignment filter), keyed by Long, so rows whose id is a Long match directly.
            DynamicObject dynamicObject = groupByIdMap.get(row.get("id"));

            if (dynamicObject == null) {
                LOGGER.info("addEmpposorgrelInfo_dynamicObject is null");
                return;
            }

            // Each referenced object adds its id, number and name. The id is read with getLong,
            // while the number and name are read as strings.
            row.put("hrpi_empposorgrel.company.id", dynamicObject.getLong("company.id"));
            row.put("hrpi_empposorgrel.company.number", dynamicObject.getString("company.number"));
            row.put("hrpi_empposorgrel.company.name", dynamicObject.getString("company.name"));
            row.put("hrpi_empposorgrel.adminorg.id", dynamicObject.getLong("adminorg.id"));
            row.put("hrpi_empposorgrel.adminorg.number", dynamicObject.getString("adminorg.number"));
            row.put("hrpi_empposorgrel.adminorg.name", dynamicObject.getString("adminorg.name"));
            row.put("hrpi_empposorgrel.position.id", dynamicObject.getLong("position.id"));
            row.put("hrpi_empposorgrel.position.number", dynamicObject.getString("position.number"));
            row.put("hrpi_empposorgrel.position.name", dynamicObject.getString("position.name"));
            row.put("hrpi_empposorgrel.job.id", dynamicObject.getLong("job.id"));
            row.put("hrpi_empposorgrel.job.number", dynamicObject.getString("job.number"));
            row.put("hrpi_empposorgrel.job.name", dynamicObject.getString("job.name"));
            row.put("hrpi_empposorgrel.workplace.id", dynamicObject.getLong("workplace.id"));
            row.put("hrpi_empposorgrel.workplace.number", dynamicObject.getString("workplace.number"));
            row.put("hrpi_empposorgrel.workplace.name", dynamicObject.getString("workplace.name"));
            // 工号
            row.put("hrpi_empposorgrel.number", dynamicObject.getString("number"));
        });

        LOGGER.info("QueryEmployeeInfoPlugin_addEmpposorgrelInfo_end");
        // Returned so addSuperiorInfo can reuse these exact relations instead of querying them
        // again.
        return groupByIdMap;
    }

    /**
     * @description: 新增职务信息
     */
    private void addEmpJobRelInfo(List<Map<String, Object>> rows, Map<Long, Long> assignmentIdMap) {

        // Mirrors the position step: it queries current job relations for all row ids, drops those
        // whose assignment differs from the employee's current one, and copies the job hierarchy
        // fields onto the rows.
        LOGGER.info("QueryEmployeeInfoPlugin_addEmpJobRelInfo_start");

        // 获得id集
        Set<Long> idSet = rows.stream().map(row -> (Long) row.get("id")).collect(Collectors.toSet());

        // 查询当前职务信息
        IEmpJobRelDomainService empJobRelService = IEmpJobRelDomainService.getInstance();
        DynamicObject[] empJobRelList = empJobRelService.queryCurrentdataByEmployeeIds(
                "employee,assignment,job,jobgrade,jobgradescm,joblevelscm" +
                        ",joblevel,jobscm,jobseq,jobfamily,jobclass", idSet);

        // 判空
        if (empJobRelList == null || empJobRelList.length == 0) {
            LOGGER.info("queryPrimaryByEmployeeIds is null or empty");
            return;
        }

        // 只保留任职与人员当前任职一致的记录
        empJobRelList = Arrays.stream(empJobRelList)
                .filter(e -> assignmentIdMap.containsKey(e.getLong("employee.id")))
                .filter(e -> assignmentIdMap.get(e.getLong("employee.id")) != null)
                .filter(e -> assignmentIdMap.get(e.getLong("employee.id")) == e.getLong("assignment.id"))
                .toArray(DynamicObject[]::new);

        // 分组
        Map<Object, DynamicObject> groupByIdMap = Arrays.stream(empJobRelList)
                .collect(Collectors.toMap(
                        e -> e.get("employee.id"), // 用作键的函数
                        e -> e, // 用作值的函数
                        (existing, replacement) -> replacement // 如果键重复，这个函数将被调用来决定如何处理值
                ));

        // 新增职务信息
        rows.forEach(row -> {
            // Here the map key is the raw employee.id object, not a Long as in the position step.
            // A match therefore depends on that object equalling the row's id. Rows without a
            // match are skipped silently.
            DynamicObject dynamicObject = groupByIdMap.get(row.get("id"));

            if (dynamicObject == null) {
                return;
            }

            // Uses the hrpi_empjobrel prefix, so these job fields are kept separate from the
            // hrpi_empposorgrel.job fields written earlier for the same row.
            row.put("hrpi_empjobrel.job.id", dynamicObject.getLong("job.id"));
            row.put("hrpi_empjobrel.job.number", dynamicObject.getString("job.number"));
            row.put("hrpi_empjobrel.job.name", dynamicObject.getString("job.name"));
            row.put("hrpi_empjobrel.jobgrade.id", dynamicObject.getLong("jobgrade.id"));
            row.put("hrpi_empjobrel.jobgrade.number", dynamicObject.getString("jobgrade.number"));
            row.put("hrpi_empjobrel.jobgrade.name", dynamicObject.getString("jobgrade.name"));
            row.put("hrpi_empjobrel.jobgradescm.id", dynamicObject.getLong("jobgradescm.id"));
            row.put("hrpi_empjobrel.jobgradescm.number", dynamicObject.getString("jobgradescm.number"));
            row.put("hrpi_empjobrel.jobgradescm.name", dynamicObject.getString("jobgradescm.name"));
            row.put("hrpi_empjobrel.joblevelscm.id", dynamicObject.getLong("joblevelscm.id"));
            row.put("hrpi_empjobrel.joblevelscm.number", dynamicObject.getString("joblevelscm.number"));
            row.put("hrpi_empjobrel.joblevelscm.name", dynamicObject.getString("joblevelscm.name"));
            row.put("hrpi_empjobrel.joblevel.id", dynamicObject.getLong("joblevel.id"));
            row.put("hrpi_empjobrel.joblevel.number", dynamicObject.getString("joblevel.number"));
            row.put("hrpi_empjobrel.joblevel.name", dynamicObject.getString("joblevel.name"));
            row.put("hrpi_empjobrel.jobscm.id", dynamicObject.getLong("jobscm.id"));
            row.put("hrpi_empjobrel.jobscm.number", dynamicObject.getString("jobscm.number"));
            row.put("hrpi_empjobrel.jobscm.name", dynamicObject.getString("jobscm.name"));
            row.put("hrpi_empjobrel.jobseq.id", dynamicObject.getLong("jobseq.id"));
            row.put("hrpi_empjobrel.jobseq.number", dynamicObject.getString("jobseq.number"));
            row.put("hrpi_empjobrel.jobseq.name", dynamicObject.getString("jobseq.name"));
            row.put("hrpi_empjobrel.jobfamily.id", dynamicObject.getLong("jobfamily.id"));
            row.put("hrpi_empjobrel.jobfamily.number", dynamicObject.getString("jobfamily.number"));
            row.put("hrpi_empjobrel.jobfamily.name", dynamicObject.getString("jobfamily.name"));
            row.put("hrpi_empjobrel.jobclass.id", dynamicObject.getLong("jobclass.id"));
            row.put("hrpi_empjobrel.jobclass.number", dynamicObject.getString("jobclass.number"));
            row.put("hrpi_empjobrel.jobclass.name", dynamicObject.getString("jobclass.name"));
        });

        LOGGER.info("QueryEmployeeInfoPlugin_addEmpJobRelInfo_end");
    }

    /**
     * @description: 新增直接上级信息
     */
    private void addSuperiorInfo(List<Map<String, Object>> rows, Map<Long, DynamicObject> empPosOrgRelMap) {

        // Collects the id of every relation returned by the position step, asks for the direct
        // superiors valid at the current moment, and attaches the list to each row with a primary
        // position.
        LOGGER.info("QueryEmployeeInfoPlugin_addSuperiorInfo_start");

        // 获得人员岗位关联id列表
        List<Long> empPosOrgRelIds = empPosOrgRelMap.values().stream().map(dy -> dy.getLong("id")).collect(Collectors.toList());

        // 查询获得当前时间有效的直接上级列表
        IEmpSupRelApplicationService instance = IEmpSupRelApplicationService.getInstance();
        // The returned map is keyed by position relation id, not employee id. That is why each row
        // is translated through empPosOrgRelMap before the lookup.
        Map<Long, List<Map<String, Object>>> superiorInfosMap = instance.queryDirectSuperiorByEmpPosOrgRelId(empPosOrgRelIds, new Date());

        // 判空
        if (superiorInfosMap == null || superiorInfosMap.isEmpty()) {
            LOGGER.info("superiorInfosMap is null or empty");
            return;
        }

        // Logs the whole superior map, so the log grows with the number of employees and
        // superiors.
        LOGGER.info("superiorInfosMap.size():{}, superiorInfosMap:{}", superiorInfosMap.size(), superiorInfosMap);

        // 新增直接上级信息
        rows.forEach(row -> {
            // The cast matches the Long keys of empPosOrgRelMap. A row id of another type throws
            // and ends in the fallback output.
            Long employeeId = (Long) row.get("id");
            DynamicObject empPosOrgRel = empPosOrgRelMap.get(employeeId);
            // 没有当前主岗的人员不添加上级信息
            if (empPosOrgRel == null) {
                return;
            }
            long empPosOrgRelId = empPosOrgRel.getLong("id");
            List<Map<String, Object>> superiorInfo = superiorInfosMap.get(empPosOrgRelId);

            // When a relation has no entry in superiorInfosMap, the row still receives the key
            // "superiorinfo" with a null value. Rows without a primary position get no key at all.
            row.put("superiorinfo", superiorInfo);
        });

        LOGGER.info("QueryEmployeeInfoPlugin_addSuperiorInfo_end");
    }

}
