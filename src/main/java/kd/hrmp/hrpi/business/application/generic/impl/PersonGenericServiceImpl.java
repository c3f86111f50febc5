/*
 * Validates batches of person data and writes the change records that pass. Each change record in
 * the data list is checked on its own: saving checks metadata-mandatory fields row by row, and
 * deleting checks that each ID exists. A record with any error becomes an ErrorResponseData in the
 * result, while the rest are collected and written after the loop. Writing is skipped for a
 * validate-only save, or when mustAllSuccess is set and some record failed.
 */
package kd.hrmp.hrpi.business.application.generic.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.application.generic.IPersonGenericService;
import kd.hrmp.hrpi.common.generic.response.ErrorInfo;
import kd.hrmp.hrpi.common.generic.response.ErrorResponseData;
import kd.hrmp.hrpi.common.generic.response.ResponseResult;

/**
 * 人员通用保存与删除实现：逐行校验实体元数据的必录字段，按ID新增或更新；
 * 员工的组织分配为空时取同一事务变动记录中的主组织分配
 */
public class PersonGenericServiceImpl implements IPersonGenericService {

    private static final PersonGenericServiceImpl INSTANCE = new PersonGenericServiceImpl();

    private static final String OPERATE_VALIDATE = "hr_hrdmvalidatetag_of_datasource";

    public static PersonGenericServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResponseResult saveBatch(Map<String, Object> paramMap) {
        ResponseResult result = new ResponseResult();
        List<Map<String, DynamicObjectCollection>> passed = new ArrayList<>();
        // Items are checked independently, so one failing change record does not stop the others
        // from being collected.
        for (Map<String, Object> item : (List<Map<String, Object>>) paramMap.get("data")) {
            Map<String, DynamicObjectCollection> changeReqData = (Map<String, DynamicObjectCollection>) item.get("changeReqData");
            ErrorResponseData errorData = newErrorData(item);
            if (changeReqData == null || changeReqData.isEmpty()) {
                errorData.setAllFail(true);
                errorData.setAllFailMsg(ResManager.loadKDString("更改项不能为空。", "PersonGenericService_1", "hrmp-hrpi-business", new Object[0]));
            } else {
                // Each row is checked against every mandatory field of its entity's metadata; null
                // or empty-string values count as missing.
                changeReqData.forEach((entityNumber, rows) -> rows.forEach(row -> {
                    for (String field : EntityMetadataCache.getDataEntityType(entityNumber).getMandatory()) {
                        Object value = row.get(field);
                        if (value == null || value.toString().isEmpty()) {
                            // Errors are keyed by entity and row ID; addEntryError decides how
                            // several messages on one row are combined.
                            addEntryError(errorData, entityNumber, row.getLong("id"), ResManager.loadKDString("字段“%s”不能为空。",
                                    "PersonGenericService_2", "hrmp-hrpi-business", new Object[]{field}));
                        }
                    }
                }));
            }
            addIfFailed(result, errorData, () -> passed.add(changeReqData));
        }
        // Writing happens only after every item has been checked, so mustAllSuccess can see the
        // full error list; the validate operate skips writing entirely.
        if (!OPERATE_VALIDATE.equals(paramMap.get("operate")) && mayWrite(paramMap, result)) {
            passed.forEach(this::save);
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResponseResult deleteBatch(Map<String, Object> paramMap) {
        ResponseResult result = new ResponseResult();
        List<Map<String, Collection<Object>>> passed = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) paramMap.get("data")) {
            Map<String, Collection<Object>> changeReqData = (Map<String, Collection<Object>>) item.get("changeReqData");
            ErrorResponseData errorData = newErrorData(item);
            if (changeReqData == null || changeReqData.isEmpty()) {
                errorData.setAllFail(true);
                errorData.setAllFailMsg(ResManager.loadKDString("更改项不能为空。", "PersonGenericService_1", "hrmp-hrpi-business", new Object[0]));
            } else {
                changeReqData.forEach((entityNumber, ids) -> ids.forEach(id -> {
                    // One existence query per ID; a missing ID is reported under its entity and
                    // under the ID converted through its string form.
                    if (new HRBaseServiceHelper(entityNumber).queryOne("id", new QFilter[]{new QFilter("id", "=", id)}) == null) {
                        addEntryError(errorData, entityNumber, Long.valueOf(id.toString()), ResManager.loadKDString("数据不存在。",
                                "PersonGenericService_3", "hrmp-hrpi-business", new Object[0]));
                    }
                }));
            }
            addIfFailed(result, errorData, () -> passed.add(changeReqData));
        }
        if (mayWrite(paramMap, result)) {
            // Each entity of each passed record is deleted with one in-filter over all its IDs.
            passed.forEach(changeReqData -> changeReqData.forEach((entityNumber, ids) ->
                    new HRBaseServiceHelper(entityNumber).deleteByFilter(new QFilter[]{new QFilter("id", "in", ids)})));
        }
        return result;
    }

    /**
     * 保存一项事务变动记录的数据，员工的组织分配为空时取其中的主组织分配（无则第一条）
     */
    private void save(Map<String, DynamicObjectCollection> changeReqData) {
        DynamicObjectCollection assignments = changeReqData.get("hrpi_assignment");
        DynamicObjectCollection employees = changeReqData.get("hrpi_employee");
        if (employees != null && assignments != null && !assignments.isEmpty()) {
            // The first row flagged isprimary wins; with none flagged, the first assignment row is
            // used.
            DynamicObject primary = assignments.stream().filter(a -> a.getBoolean("isprimary")).findFirst().orElse(assignments.get(0));
            // An assignment ID of 0 marks an employee row whose assignment is unset; rows that
            // already have a value are left alone.
            employees.stream().filter(e -> e.getLong("assignment") == 0L).forEach(e -> e.set("assignment", primary));
        }
        changeReqData.forEach((entityNumber, rows) -> new HRBaseServiceHelper(entityNumber).save(rows.toArray(new DynamicObject[0])));
    }

    private static ErrorResponseData newErrorData(Map<String, Object> item) {
        ErrorResponseData errorData = new ErrorResponseData();
        Object chgRecordId = item.get("chgRecordId");
        // A chgRecordId that is not numeric makes Long.valueOf throw NumberFormatException.
        errorData.setChgRecordID(chgRecordId == null ? null : Long.valueOf(chgRecordId.toString()));
        return errorData;
    }

    private static void addEntryError(ErrorResponseData errorData, String entityNumber, Long rowId, String message) {
        // Messages for the same entity and row ID are concatenated without a separator, e.g. two
        // missing fields on row 5 give one combined string.
        errorData.getErrorMap().computeIfAbsent(entityNumber, key -> new ErrorInfo()).getEntryErrorMap()
                .merge(rowId, message, String::concat);
    }

    private static void addIfFailed(ResponseResult result, ErrorResponseData errorData, Runnable onPassed) {
        // A record counts as failed if it is marked all-fail or has any entry error; only
        // otherwise is onPassed run.
        if (errorData.isAllFail() || !errorData.getErrorMap().isEmpty()) {
            result.getErrorResponseDataList().add(errorData);
        } else {
            onPassed.run();
        }
    }

    /**
     * mustAllSuccess为true且有失败项时不写入
     */
    private static boolean mayWrite(Map<String, Object> paramMap, ResponseResult result) {
        // String.valueOf turns a missing flag into "null", which parses as false, so writing is
        // allowed by default; Boolean true or the string "true" both enable the all-or-nothing
        // rule.
        return !Boolean.parseBoolean(String.valueOf(paramMap.get("mustAllSuccess"))) || result.getErrorResponseDataList().isEmpty();
    }
}
