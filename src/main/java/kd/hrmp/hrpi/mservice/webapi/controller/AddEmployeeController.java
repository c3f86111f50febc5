/*
 * Exposes a batch open-API endpoint that creates up to five employees per call, each with
 * assignments, enterprise relation, contact, region, service length and position/org relations,
 * plus one change record per employee. The request list is pruned in stages: duplicate employee
 * numbers, already hired employees and unresolvable base-data numbers each drop the affected items
 * and add a failed SaveBaseModel, and the call stops early when nothing is left. Remaining items
 * become DynamicObject collections keyed by entity number and are tied to freshly generated
 * change-record ids. They are dry-run through the person generic service, then saved and made
 * effective inside one new transaction. The maps changeReqMap, employeeNumberMap and chgRecordMap
 * are shared between these steps and are pruned together so their keys stay aligned.
 */
package kd.hrmp.hrpi.mservice.webapi.controller;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.property.BasedataProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiErrorCode;
import kd.bos.openapi.common.custom.annotation.ApiErrorCodes;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiResponseBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.service.operation.OperationServiceImpl;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.constants.history.EntityInheritTypeEnum;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hrmp.hrpi.business.application.generic.IPersonGenericService;
import kd.hrmp.hrpi.business.application.service.IEmployeeApplicationService;
import kd.hrmp.hrpi.business.domain.chgrecord.service.IChgActionDomainService;
import kd.hrmp.hrpi.business.domain.chgrecord.service.IChgRecordDomainService;
import kd.hrmp.hrpi.business.infrastructure.utils.QFilterUtil;
import kd.hrmp.hrpi.common.constants.attach.EmpPosOrgRelConstants;
import kd.hrmp.hrpi.common.enums.AssignmentStatusEnum;
import kd.hrmp.hrpi.common.generic.response.ErrorInfo;
import kd.hrmp.hrpi.common.generic.response.ErrorResponseData;
import kd.hrmp.hrpi.common.generic.response.ResponseResult;
import kd.hrmp.hrpi.mservice.webapi.model.request.EmployeeModel;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.Assignment;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.Empposorgrel;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.MultiLanguageModel;
import kd.hrmp.hrpi.mservice.webapi.model.response.SaveBaseModel;
import kd.hrmp.hrpi.mservice.webapi.model.util.TransferUtils;
import kd.sdk.hr.hbp.business.helper.history.HisModelServiceHelper;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * @Description 批量新增接口
 */
@ApiController(value = "hrpi", desc = "创建全球员工+员工+雇用信息+组织分配+组织分配管理主体+任职经历")
@ApiMapping(value = "/openapi/employee/")
public class AddEmployeeController implements Serializable {

    private static final long serialVersionUID = 8021045210145128325L;
    private static final Log LOGGER = LogFactory.getLog(AddEmployeeController.class);
    /**
     * Org property that queryBaseDataMap requires to equal "1" when resolving bos_org numbers,
     * applied only if the org entity defines it.
     */
    private static final String FIELD_FISHR = "fishr";

    /**
     * 批量创建员工
     * @param employeeModels
     * @return
     */
    @ApiPostMapping(value = "addemployee", desc = "批量创建员工（包含全球员工+员工+雇佣信息+组织分配+组织分配管理主体+任职经历）")
    @ApiErrorCodes(value = {
            @ApiErrorCode(code = "400", desc = "外层错误码，程序执行异常或所有数据都执行失败时返回"),
            @ApiErrorCode(code = "hrpi.100001", desc = "当前批次中存在重复的的工号“%1$s”，请勿重复添加。"),
            @ApiErrorCode(code = "hrpi.100002", desc = "工号“%1$s”的人员已存在并在职，请勿重复新增。"),
            @ApiErrorCode(code = "hrpi.100003", desc = "字段“%1$s”为“%2$s”的数据不存在。"),
            @ApiErrorCode(code = "hrpi.100004", desc = "人员通用接口校验失败。"),
            @ApiErrorCode(code = "hrpi.100005", desc = "事务变动记录保存失败。"),
            @ApiErrorCode(code = "hrpi.100006", desc = "人员通用接口保存失败。"),
            @ApiErrorCode(code = "hrpi.100007", desc = "程序执行异常。")
    })
    public CustomApiResult<List<@ApiResponseBody SaveBaseModel>> addEmployee(
            @Valid
            @NotNull
            @ApiParam(value = "新增员工信息", required = true)
            @Size(max = 5, min = 1, message = "新增员工信息不能为空且不能超过5条") List<EmployeeModel> employeeModels) {
        // Each stage below removes rejected items from employeeModels and appends their failures
        // to saveBaseModelList, so the order matters: later stages assume the earlier ones already
        // dropped what they rejected.
        try {
            // Collects one result per processed employee across all stages; failures are appended
            // as each stage finds them, successes only after the final save succeeds.
            List<SaveBaseModel> saveBaseModelList = Lists.newArrayListWithExpectedSize(employeeModels.size());
            // The short-circuit || skips the hired-status lookup when the duplicate check already
            // emptied the list.
            if (!repeatValidate(employeeModels, saveBaseModelList) || !isHiredValidate(employeeModels, saveBaseModelList)) {
                // The response carries the per-item results collected so far, so callers read each
                // employee's status from the data list.
                return buildFailResult(saveBaseModelList);
            }
            // 初始化keyField，以及处理基础资料取值，构造事务变动记录更改参数
            Map<String/*工号*/, Map<String, Object/*样例：chgRecordId事务变动记录Id, changeReqData事务变动记录更改项*/>> changeReqMap = buildChgRecordParam(employeeModels, saveBaseModelList);
            // Empty when every remaining employee failed base-data resolution or produced no
            // converted data, so there is nothing to send to the generic service.
            if (changeReqMap.isEmpty()) {
                return buildFailResult(saveBaseModelList);
            }
            // key为事务变动记录ID，value为工号
            Map<String, String> employeeNumberMap = Maps.newHashMapWithExpectedSize(employeeModels.size());
            // 构造事务变动记录，Key为事务变动记录ID，Value为事务变动记录
            Map<String, DynamicObject> chgRecordMap = createChgRecordRecord(employeeModels, changeReqMap, employeeNumberMap);
            // The dry run removes failing items from all three maps, so only items that passed
            // reach executeSaveBatch.
            if (!validateSaveBatch(employeeNumberMap, saveBaseModelList, changeReqMap, chgRecordMap)) {
                return buildFailResult(saveBaseModelList);
            }
            // On any failure inside the save step the whole transaction is rolled back, so no item
            // from this batch is kept even if only one failed.
            if (!executeSaveBatch(employeeNumberMap, saveBaseModelList, changeReqMap, chgRecordMap)) {
                return buildFailResult(saveBaseModelList);
            }
            // Success is returned even if some items were rejected earlier; their failure entries
            // stay in the list next to the success entries.
            return CustomApiResult.success(saveBaseModelList);
        } catch (Exception e) {
            // Reflection exceptions from the BeanUtils calls and any runtime error end here; the
            // per-item results gathered so far are not returned in this case.
            LOGGER.error("AddEmployeeController execute fail", e);
            return CustomApiResult.fail("hrpi.100007", ResManager.loadKDString("程序执行异常。","AddEmployeeController_7","hrmp-hrpi-mservice",new Object[0]));
        }
    }

    /**
     * 当前批次中存在重复的的工号校验
     * @param employeeModels
     * @param saveBaseModelList
     * @return  true:通过，false：不通过
     */
    private boolean repeatValidate(List<EmployeeModel> employeeModels, List<SaveBaseModel> saveBaseModelList) {
        // Counts each employee number with toMap merging by Integer::sum and keeps those seen more
        // than once; e.g. numbers A, B, A give {A=2, B=1} and the list [A].
        List<String> list = employeeModels.stream().
                map(EmployeeModel::getEmpnumber).
                collect(Collectors.toMap(item -> item, item -> 1, Integer::sum)).
                entrySet().
                stream().
                filter(item -> item.getValue() > 1).
                map(Map.Entry::getKey).
                collect(Collectors.toList());

        if (CollectionUtils.isNotEmpty(list)) {
            // 倒序删除元素
            for (int i = employeeModels.size() - 1; i >= 0; i--) {
                // Walking backwards keeps the indices of unvisited items valid while remove(i)
                // shifts later elements. Every occurrence of a duplicated number is dropped, not
                // only the extras, so for A, B, A both A items get a hrpi.100001 failure and only
                // B continues.
                EmployeeModel employeeModel = employeeModels.get(i);
                String empNumber = employeeModel.getEmpnumber();
                if (list.contains(empNumber)) {
                    List<String> errorMsgList = new ArrayList<>();
                    errorMsgList.add(ResManager.loadKDString("当前批次中存在重复的的工号“%1$s”，请勿重复添加。","AddEmployeeController_1","hrmp-hrpi-mservice",new Object[]{empNumber}));
                    buildFailItem(saveBaseModelList, "hrpi.100001", empNumber, errorMsgList);
                    employeeModels.remove(i);
                }
            }
        }
        // false tells addEmployee that no item is left to process.
        return !employeeModels.isEmpty();
    }

    /**
     * 校验在职人员
     * @param employeeModels
     * @param saveBaseModelList
     * @return  true:通过，false：不通过
     */
    private boolean isHiredValidate(List<EmployeeModel> employeeModels, List<SaveBaseModel> saveBaseModelList) {
        Set<String> empNumberSet = employeeModels.stream().
                map(EmployeeModel::getEmpnumber).
                collect(Collectors.toSet());
        // One batched lookup for all remaining numbers; the result maps each employee number to
        // whether that employee is already hired.
        Map<String, Boolean> isHiredMap = IEmployeeApplicationService.getInstance().checkEmployeeIsHiredByEmpNumber(empNumberSet);
        for (int i = employeeModels.size() - 1; i >= 0; i--) {
            EmployeeModel employeeModel = employeeModels.get(i);
            String empNumber = employeeModel.getEmpnumber();
            Boolean isHired = isHiredMap.get(empNumber);
            // A true flag rejects the item with code hrpi.100002 and removes it; backward
            // iteration keeps the remaining indices valid as in repeatValidate.
            if (isHired) {
                List<String> errorMsgList = new ArrayList<>();
                errorMsgList.add(ResManager.loadKDString("工号“%1$s”的人员已存在并在职，请勿重复新增。","AddEmployeeController_2","hrmp-hrpi-mservice",new Object[]{empNumber}));
                buildFailItem(saveBaseModelList, "hrpi.100002", empNumber, errorMsgList);
                employeeModels.remove(i);
            }
        }
        return !employeeModels.isEmpty();
    }

    /**
     * 校验批量保存
     *
     * @param employeeNumberMap key为事务变动记录ID; value为工号
     * @param saveBaseModelList
     * @param changeReqMap      人员通用接口入参changeReqData; key为工号
     * @param chgRecordMap      事务变动记录对象;  key为 主键id转字符串
     * @return
     */
    private boolean validateSaveBatch(Map<String, String> employeeNumberMap, List<SaveBaseModel> saveBaseModelList, Map<String, Map<String, Object>> changeReqMap, Map<String, DynamicObject> chgRecordMap) {
        // 调用通用接口校验人员数据信息，根据返回的校验结果处理事务变动记录
        Map<String, Object> validateParam = buildParamMap(new ArrayList<>(changeReqMap.values()));
        // The operate entry is the only difference from the payload executeSaveBatch sends later;
        // the result of this call decides which items are dropped before any change record is
        // saved.
        validateParam.put("operate", "hr_hrdmvalidatetag_of_datasource");
        ResponseResult validateBatchResult = IPersonGenericService.getInstance().saveBatch(validateParam);
        if (validateBatchResult.getErrorResponseDataList() != null && !validateBatchResult.getErrorResponseDataList().isEmpty()) {
            // Errors come back keyed by change-record id as a decimal string, matching the keys of
            // chgRecordMap and employeeNumberMap.
            Map<String, List<String>> errorMsgMap = getSaveErrorMsg(validateBatchResult);
            for (Map.Entry<String, List<String>> entry : errorMsgMap.entrySet()) {
                String key = entry.getKey();
                // The failed item is removed from all three maps: chgRecordMap by record id,
                // changeReqMap by the employee number looked up through employeeNumberMap, so that
                // lookup must happen before employeeNumberMap is pruned.
                chgRecordMap.remove(key);
                String empNumber = employeeNumberMap.get(key);
                changeReqMap.remove(empNumber);
                buildFailItem(saveBaseModelList, "hrpi.100004", empNumber, entry.getValue());
            }
            // employeeNumberMap is pruned in a second loop because the first loop still needs it
            // to translate each record id into an employee number.
            for (String key : errorMsgMap.keySet()) {
                employeeNumberMap.remove(key);
            }
        }
        // false when every item failed validation, which makes addEmployee return the failure list
        // without saving.
        return !changeReqMap.isEmpty();
    }

    /**
     * 保存变动记录、保存业务数据、处理保存结果
     * @param employeeNumberMap
     * @param saveBaseModelList
     * @param changeReqMap
     * @param chgRecordMap
     * @return 是否全部成功
     */
    private boolean executeSaveBatch(Map<String, String> employeeNumberMap, List<SaveBaseModel> saveBaseModelList, Map<String, Map<String, Object>> changeReqMap, Map<String, DynamicObject> chgRecordMap) {
        // requiresNew opens a separate transaction so the change-record save, the business save
        // and the effect step commit or roll back together; every failure path calls markRollback,
        // which discards change records already saved in it.
        try (final TXHandle required = TX.requiresNew()) {
            // 保存事务变动记录
            OperationServiceImpl operationService = new OperationServiceImpl();
            OperateOption operateOption = OperateOption.create();
            // Option values are passed as strings; the same two are set again for the effect call
            // below, together with one more tag.
            operateOption.setVariableValue("ishasright", Boolean.TRUE.toString());
            operateOption.setVariableValue("skipCheckDataPermission", Boolean.TRUE.toString());
            // Saves all surviving change records in one call; setChgRecordHeadInfo built them with
            // datastatus "2".
            OperationResult operationResult = operationService.localInvokeOperation("save", chgRecordMap.values().toArray(new DynamicObject[0]), operateOption);
            if (!operationResult.isSuccess()) {
                // The operation result is not mapped back to single records, so the failure is
                // reported against every remaining employee.
                for (String empNumber : employeeNumberMap.values()) {
                    List<String> errorList = new ArrayList<>();
                    errorList.add(ResManager.loadKDString("事务变动记录保存失败。","AddEmployeeController_5","hrmp-hrpi-mservice",new Object[0]));
                    buildFailItem(saveBaseModelList, "hrpi.100005", empNumber, errorList);
                }
                required.markRollback();
                return false;
            }
            // 保存业务数据
            Map<String, Object> saveParam = buildParamMap(new ArrayList<>(changeReqMap.values()));
            // mustAllSuccess is sent only on the real save, not on the validation call; any
            // reported error leads to rollback below either way.
            saveParam.put("mustAllSuccess", true);
            ResponseResult saveBatchResult = IPersonGenericService.getInstance().saveBatch(saveParam);
            List<ErrorResponseData> errorResponseDataList = saveBatchResult.getErrorResponseDataList();
            // A null error list and an empty one both count as success.
            boolean isSuccess = errorResponseDataList == null || errorResponseDataList.isEmpty();
            if (isSuccess) {
                // 保存成功，生效事务变动记录
                for (Map.Entry<String, String> item : employeeNumberMap.entrySet()) {
                    SaveBaseModel saveBaseModel = new SaveBaseModel();
                    saveBaseModel.setPrimarySign(item.getValue());
                    saveBaseModel.setStatus(true);
                    saveBaseModelList.add(saveBaseModel);
                }
                // A separate option set for the effect call adds the hr_hpfstag_of_datasource tag
                // on top of the two permission options used for the save.
                OperateOption effectOption = OperateOption.create();
                effectOption.setVariableValue("ishasright", Boolean.TRUE.toString());
                effectOption.setVariableValue("skipCheckDataPermission", Boolean.TRUE.toString());
                effectOption.setVariableValue("hr_hpfstag_of_datasource", Boolean.TRUE.toString());
                // The saved change records are reloaded by id instead of reusing the in-memory
                // objects, then datastatus is switched to "1" before effect is invoked on them.
                DynamicObject[] dys = IChgRecordDomainService.getInstance().loadDynamicObjectArray(
                        new QFilter[]{new QFilter("id", "in", chgRecordMap.values().stream().map(chgRecord -> chgRecord.get("id")).toArray())});
                Arrays.stream(dys).forEach(dy -> {
                    dy.set("datastatus", "1");
                });
                OperationResult effectResult = operationService.localInvokeOperation("effect", dys, effectOption);
                if (!effectResult.isSuccess()) {
                    // An effect failure is logged and rolled back; the success entries added above
                    // are replaced by hrpi.100005 failures, since the rollback discards their data.
                    LOGGER.error("kd.hrmp.hrpi.mservice.webapi.controller.AddEmployeeController.executeSaveBatch,effect fail", effectResult.getAllErrorOrValidateInfo());
                    saveBaseModelList.removeIf(SaveBaseModel::isStatus);
                    for (String empNumber : employeeNumberMap.values()) {
                        List<String> errorList = new ArrayList<>();
                        errorList.add(ResManager.loadKDString("事务变动记录保存失败。","AddEmployeeController_5","hrmp-hrpi-mservice",new Object[0]));
                        buildFailItem(saveBaseModelList, "hrpi.100005", empNumber, errorList);
                    }
                    required.markRollback();
                    return false;
                }
            } else {
                // 保存失败，回滚事务，并整理错误信息
                Map<String, List<String>> errorMsgMap = getSaveErrorMsg(saveBatchResult);
                for (Map.Entry<String, String> item : employeeNumberMap.entrySet()) {
                    // Items the service reported no error for still get the generic hrpi.100006
                    // message, since the rollback discards them along with the failing ones.
                    List<String> errorList = errorMsgMap.getOrDefault(item.getKey(), new ArrayList<>());
                    if (errorList.isEmpty()) {
                        errorList.add(ResManager.loadKDString("人员通用接口保存失败。","AddEmployeeController_6","hrmp-hrpi-mservice",new Object[0]));
                    }
                    buildFailItem(saveBaseModelList, "hrpi.100006", item.getValue(), errorList);
                }
                required.markRollback();
            }
            // The result of the save call; an effect failure returns false earlier.
            return isSuccess;
        }
    }

    /**
     * 构造事务变动记录更改参数
     * @param employeeModels
     * @param saveBaseModelList
     * @return
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    private Map<String/*工号*/, Map<String, Object/*样例：chgRecordId事务变动记录Id, changeReqData事务变动记录更改项*/>> buildChgRecordParam(List<EmployeeModel> employeeModels, List<SaveBaseModel> saveBaseModelList) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // 构造待查询基础资料的编码，key为基础资料的实体编码，value为基础资料的编码集合
        Map<String, Set<String>> baseDataNumbersMap = new HashMap<>(16);
        // The first pass gathers every base-data number from all items so each base-data entity is
        // queried once for the whole batch, not once per employee.
        for (int i = employeeModels.size() - 1; i >= 0; i--) {
            buildAllBaseDataNumbersMap(employeeModels.get(i), baseDataNumbersMap);
        }
        // 查询组织，职位等基础资料
        Map<String, Map<String, Object>> baseDataQueryMap = queryBaseDataMap(baseDataNumbersMap);
        Map<String, Map<String, Object>> changeReqMap = new HashMap<>(16);
        // Backward iteration so remove(i) does not shift items still to be visited.
        for (int i = employeeModels.size() - 1; i >= 0; i--) {
            EmployeeModel employeeModel = employeeModels.get(i);
            String empNumber = employeeModel.getEmpnumber();
            // 设置基础资料ID
            List<String> errorMsgList = setAllBaseDataId(employeeModel, baseDataQueryMap);
            if (!errorMsgList.isEmpty()) {
                buildFailItem(saveBaseModelList, "hrpi.100003", empNumber, errorMsgList);
                // An employee with any unresolved number is dropped with code hrpi.100003 and one
                // message per unresolved field.
                employeeModels.remove(i);
            } else {
                // 构造changeReqData参数，Key为实体编码，Value为动态对象集合
                Map<String, DynamicObjectCollection> changeReqData = new HashMap<>(16);
                // employeeModels.get(i) is still the same object as employeeModel, since this
                // branch removes nothing.
                changeToDynamicObject(employeeModels.get(i), changeReqData);
                // An employee whose conversion yields no collections gets neither an entry nor a
                // failure item.
                if (!changeReqData.isEmpty()) {
                    Map<String, Object> dataItem = new HashMap<>();
                    dataItem.put("changeReqData", changeReqData);
                    // Each entry holds only changeReqData here; createChgRecordRecord later adds
                    // chgRecordId to the same map object, and buildParamMap sends these maps as
                    // the data list.
                    changeReqMap.put(empNumber, dataItem);
                }
            }
        }
        return changeReqMap;
    }

    /**
     * Builds one change record per remaining employee, using ids generated in one batch and
     * writing each id into changeReqMap and employeeNumberMap; it looks up changeReqMap by
     * employee number for every employee still in the list.
     */
    private Map<String, DynamicObject> createChgRecordRecord(List<EmployeeModel> employeeModels, Map<String, Map<String, Object>> changeReqMap, Map<String, String> employeeNumberMap) {
        int size = employeeModels.size();
        Map<String, DynamicObject> chgRecordMap = Maps.newHashMapWithExpectedSize(size);
        // 批量生成取ID值
        long[] chgRecordIds = ORM.create().genLongIds("hpfs_chgrecord", size);
        // 批量查询事务事项，key为事务事项编码
        List<String> chgactionNumberList = employeeModels.stream().
                map(EmployeeModel::getChgaction_number).
                collect(Collectors.toList());
        Map<String, DynamicObject> chgActionDyMap;
        if (!chgactionNumberList.isEmpty()) {
            QFilter filter = new QFilter("number", "in", chgactionNumberList);
            filter.and(QFilterUtil.getEnable()).and(new QFilter("status", "=", "C"));
            // Only id, number and chgcategory.id are loaded, which are exactly the fields
            // setChgRecordHeadInfo reads.
            DynamicObject[] chgActionDys = IChgActionDomainService.getInstance().queryOriginalArray("id,number,chgcategory.id", new QFilter[]{filter});
            // Duplicate action numbers keep the first row; an action filtered out by the enable
            // and status C filters is simply absent, so that employee gets the default action.
            chgActionDyMap = Arrays.stream(chgActionDys).collect(Collectors.toMap(item -> item.getString("number"), item -> item, (k1, k2) -> k1));
        } else {
            chgActionDyMap = new HashMap<>();
        }
        // 构造事务变动记录,倒序循环
        for (int i = employeeModels.size() - 1; i >= 0; i--) {
            DynamicObject chgDy = IChgRecordDomainService.getInstance().generateEmptyDynamicObject();
            long id = chgRecordIds[i];
            chgDy.set("id", id);
            EmployeeModel employeeModel = employeeModels.get(i);
            setChgRecordHeadInfo(chgDy, employeeModel, chgActionDyMap);
            // Keys are the id as a decimal string, the same form getSaveErrorMsg produces with
            // String.valueOf, so validation errors can be matched back to records.
            chgRecordMap.put(String.valueOf(id), chgDy);
            String empNumber = employeeModel.getEmpnumber();
            Map<String, Object> chgParamItem = changeReqMap.get(empNumber);
            // The payload keeps chgRecordId as a long while the map keys use its string form.
            chgParamItem.put("chgRecordId", id);
            employeeNumberMap.put(String.valueOf(id), empNumber);
        }
        return chgRecordMap;
    }

    /**
     * A failed response with empty code and message; the codes and messages of each item in
     * saveBaseModelList carry the details.
     */
    private CustomApiResult<List<@ApiResponseBody SaveBaseModel>> buildFailResult(List<SaveBaseModel> saveBaseModelList) {
        CustomApiResult<List<@ApiResponseBody SaveBaseModel>> result = CustomApiResult.fail("", "");
        result.setData(saveBaseModelList);
        return result;
    }

    /**
     * Appends one failed result for an employee number; a number rejected as a duplicate appears
     * once per occurrence in the request.
     */
    private void buildFailItem(List<SaveBaseModel> saveBaseModelList, String errorCode, String empNumber, List<String> errorMsg) {
        SaveBaseModel saveBaseModel = new SaveBaseModel();
        saveBaseModel.setErrorCode(errorCode);
        saveBaseModel.setPrimarySign(empNumber);
        saveBaseModel.setStatus(false);
        saveBaseModel.setTransferErrorMsg(errorMsg);
        saveBaseModelList.add(saveBaseModel);
    }

    private Map<String, List<String>> getSaveErrorMsg(ResponseResult saveBatchResult) {
        // A null error list is treated as empty, giving an empty map.
        List<ErrorResponseData> errorResponseDataList = Optional.ofNullable(saveBatchResult.getErrorResponseDataList()).orElseGet(() -> new ArrayList<>(0));
        Map<String, List<String>> errorMsgMap = new HashMap<>(16);
        errorResponseDataList.forEach(errorResponseData -> {
            // The id is converted with String.valueOf so the key matches chgRecordMap and
            // employeeNumberMap keys.
            String chgRecordId = String.valueOf(errorResponseData.getChgRecordID());
            Map<String, ErrorInfo> errorMap = errorResponseData.getErrorMap();
            List<String> errorMsgList = new ArrayList<>(10);
            if (errorMap != null && !errorMap.isEmpty()) {
                errorMap.forEach((entityNum, errorInfo) -> {
                    StringBuilder sb = new StringBuilder();
                    // Each entity's message is its entity number, a colon, then either all
                    // entry-level messages joined without separators or the entity-level message;
                    // e.g. hrpi_employee with entry errors "x" and "y" gives "hrpi_employee:xy".
                    sb.append(entityNum).append(':');
                    Map<Long, String> entryErrorMap = errorInfo.getEntryErrorMap();
                    if (entryErrorMap != null && !entryErrorMap.isEmpty()) {
                        errorInfo.getEntryErrorMap().values().forEach(sb::append);
                    } else {
                        sb.append(errorInfo.getErrorMsg());
                    }
                    errorMsgList.add(sb.toString());
                });
            } else if (errorResponseData.isAllFail()) {
                errorMsgList.add(errorResponseData.getAllFailMsg());
            } else {
                errorMsgList.add(ResManager.loadKDString("人员通用接口校验失败。","AddEmployeeController_4","hrmp-hrpi-mservice",new Object[0]));
            }
            // A later error entry with the same record id replaces the earlier one.
            errorMsgMap.put(chgRecordId, errorMsgList);
        });
        return errorMsgMap;
    }

    /**
     * Shared envelope for both saveBatch calls: the caller tag plus the list of per-employee maps,
     * each holding changeReqData and chgRecordId.
     */
    private static Map<String, Object> buildParamMap(List<Map<String, Object>> dataList) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("caller", "hrpi");
        paramMap.put("data", dataList);
        return paramMap;
    }

    /**
     * 将每个参数转成动态对象
     *
     * @param employeeModel 传入的员工信息
     * @param changeReqData 统一处理后的更改项，key为实体编码
     */
    private void changeToDynamicObject(EmployeeModel employeeModel, Map<String, DynamicObjectCollection> changeReqData) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // 1.将员工信息转成动态对象
        // key为实体编码，value为动态对象
        Map<String, DynamicObject> keyFieldMap = new HashMap<>(16);
        // The employee is converted first because setKeyField on later entities reads ids from
        // keyFieldMap, which holds only entities already converted and listed in
        // TransferUtils.getKeyMap.
        createDyCollection("hrpi_employee", employeeModel, changeReqData, keyFieldMap);
        createDyCollection("hrpi_assignment", employeeModel.getAssignments(), changeReqData, keyFieldMap);
        createDyCollection("hrpi_empentrel", employeeModel.getEmpentrel(), changeReqData, keyFieldMap);
        createDyCollection("hrpi_percontact", employeeModel.getPercontact(), changeReqData, keyFieldMap);
        createDyCollection("hrpi_perregion", employeeModel.getPerregion(), changeReqData, keyFieldMap);
        createDyCollection("hrpi_perserlen", employeeModel.getPerserlen(), changeReqData, keyFieldMap);
        // Relations are converted last; setAssignmentStatus below needs both the assignment and
        // the relation collections already present in changeReqData.
        createDyCollection("hrpi_empposorgrel", employeeModel.getEmpposorgrels(), changeReqData, keyFieldMap);

        // 设置行政任职状态
        setAssignmentStatus(changeReqData);
    }

    /**
     * 为行政任职设置行政任职状态
     * @param changeReqData
     */
    private void setAssignmentStatus(Map<String, DynamicObjectCollection> changeReqData) {
        // Looks up the collections stored by createDyCollection under each helper's entity name.
        DynamicObjectCollection assignmentDys = changeReqData.get("hrpi_assignment");
        DynamicObjectCollection empPosOrgRelDys = changeReqData.get("hrpi_empposorgrel");
        // With either collection missing no status is set at all, not even the invalid default
        // used below.
        if (empPosOrgRelDys == null || assignmentDys == null) {
            LOGGER.warn("empPosOrgRelDys or assignmentDys is null");
            return;
        }

        Comparator<DynamicObject> byAssignmentId = Comparator.comparing(e -> e.getLong("assignment.id"));
        Comparator<DynamicObject> byStartDate = Comparator.comparing(e -> e.getDate("startdate"));
        Comparator<DynamicObject> byTimeseq = Comparator.comparing(e -> e.getInt("timeseq"));
        // Sorting by assignment id, then start date, then timeseq, and merging with (e1, e2) -> e2
        // maps each assignment to its last relation in that order: the latest start date, ties
        // broken by the highest timeseq.
        Comparator<DynamicObject> comparator = byAssignmentId.thenComparing(byStartDate).thenComparing(byTimeseq);
        // 取行政任职组织主职且任职日期为最新的任职经历
        Map<Long, DynamicObject> empPosOrgRelGroup = empPosOrgRelDys.stream().
                filter(empPosOrgRel -> {
                    // Only primary relations whose position type category id is 1010 and whose
                    // assignment org type id equals ORGTYPE_1010 qualify.
                    return empPosOrgRel.getBoolean("isprimary")
                            && empPosOrgRel.getLong("postype.postcategory.id") == 1010L
                            && empPosOrgRel.getLong("assignment.orgtype.id") == EmpPosOrgRelConstants.ORGTYPE_1010.longValue();
                }).
                sorted(comparator).
                collect(Collectors.toMap(e -> e.getLong("assignment.id"), e -> e, (e1, e2) -> e2));
        for (DynamicObject assignmentDy : assignmentDys) {
            long assignmentId = assignmentDy.getLong("id");
            // A status already supplied in the request is kept unchanged.
            if (HRStringUtils.isNotEmpty(assignmentDy.getString("assignmentstatus"))) {
                LOGGER.debug("need not set assignmentStatus assignmentId|{}, assignmentStatus|{}", assignmentId, assignmentDy.getString("assignmentstatus"));
                continue;
            }
            DynamicObject latestEmpPosOrgRel = empPosOrgRelGroup.get(assignmentId);
            if (latestEmpPosOrgRel == null) {
                // 不存在行政组织主职数据则为无效
                LOGGER.debug("latestEmpPosOrgRel is null");
                // An assignment with no qualifying relation is set to INVALID.
                assignmentDy.set("assignmentstatus", AssignmentStatusEnum.INVALID.getValue());
                continue;
            }
            // 职位状态分类为1030时行政任职状态为无效，其他为生效
            String assignmentStatus = latestEmpPosOrgRel.getLong("posstatus.poststatecls.id") == 1030L ? AssignmentStatusEnum.INVALID.getValue() : AssignmentStatusEnum.EFFECT.getValue();
            assignmentDy.set("assignmentstatus", assignmentStatus);
            LOGGER.debug("assignmentId|{}, assignmentStatus|{},latestEmpPosOrgRelId|{}", assignmentId, assignmentStatus, latestEmpPosOrgRel.getLong("id"));
        }
    }

    /**
     * 创建ChangeReqData更改项
     *
     * @param entityNumber 实体编码
     * @param model        待变更对象
     * @param changeReqData
     * @param keyFieldMap  key为实体编码，value为动态对象
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    private void createDyCollection(String entityNumber, Object model, Map<String, DynamicObjectCollection> changeReqData, Map<String, DynamicObject> keyFieldMap) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // A null sub-model adds no collection for that entity.
        if (model == null) {
            return;
        }
        HRBaseServiceHelper helper = new HRBaseServiceHelper(entityNumber);
        DynamicObjectCollection dyCol = new DynamicObjectCollection();
        MainEntityType dataEntityType = EntityMetadataCache.getDataEntityType(entityNumber);
        // 用于记录需要关联的外键
        Map<String, String> keyMap = TransferUtils.getKeyMap();
        boolean isKey = keyMap.containsKey(entityNumber);
        if (model instanceof List) {
            List<Object> modelList = (List<Object>) model;
            // Ids for a list entity are generated in one batch, one per item, by index.
            long[] ids = ORM.create().genLongIds(entityNumber, modelList.size());
            for (int i = 0; i < modelList.size(); i++) {
                Object item = modelList.get(i);
                DynamicObject dy = createDy(helper, dataEntityType, item);
                // createDy returns null only for a null item; such items are skipped and their
                // generated id goes unused.
                if (dy != null) {
                    dy.set("id", ids[i]);
                    // 若实体编码为keyMap中的key，则组装数据需要自带上keyField的属性字段
                    setKeyField(item, dy, keyMap, keyFieldMap);
                    dyCol.add(dy);
                }
            }
            if (isKey) {
                // Only the first object of a list entity is registered, so every later reference
                // to this entity links to that first object.
                keyFieldMap.put(entityNumber, dyCol.get(0));
            }


        } else {
            DynamicObject dy = createDy(helper, dataEntityType, model);
            if (dy != null) {
                long id = ORM.create().genLongId(entityNumber);
                dy.set("id", id);
                // Unlike the list branch, a single object is registered before setKeyField runs.
                if (isKey) {
                    keyFieldMap.put(entityNumber, dy);
                }
                setKeyField(model, dy, keyMap, keyFieldMap);
                dyCol.add(dy);
            }
        }
        // Loads the referenced base-data objects from the ids set in createDy, which lets later
        // code read paths such as assignment.orgtype.id.
        BusinessDataServiceHelper.loadRefence(dyCol.toArray(), dataEntityType);
        if (!dyCol.isEmpty()) {
            // Empty collections are not added, so changeReqData has keys only for entities with at
            // least one object.
            changeReqData.put(helper.getEntityName(), dyCol);
        }
    }


    /**
     * 若实体编码为keyMap中的key，则组装数据需要自带上keyField的属性字段
     *
     * @param model
     * @param dy
     * @param keyMap
     * @param keyFieldMap key为实体编码，value为动态对象
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    private void setKeyField(Object model, DynamicObject dy, Map<String, String> keyMap, Map<String/*实体编码*/, DynamicObject> keyFieldMap) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // For each referenceable entity whose key field the model declares, the entity's id is
        // copied onto the model and the DynamicObject itself is linked; that entity must already
        // be in keyFieldMap.
        for (Map.Entry<String, String> entry : keyMap.entrySet()) {
            String fieldKey = entry.getValue();
            Set<String> fieldSet = TransferUtils.getFieldSet(model);
            if (fieldSet.contains(fieldKey)) {
                DynamicObject keyFieldDy = keyFieldMap.get(entry.getKey());
                // Writing the id back through the model's setter keeps the model consistent with
                // the linked object.
                setValueByFieldName(model, fieldKey, keyFieldDy.get("id"));
                dy.set(fieldKey, keyFieldDy);
            }
        }
    }


    /**
     * Resolves base data on the employee and on empentrel, perregion, each assignment and each
     * relation, collecting all messages instead of stopping at the first failure.
     */
    private List<String> setAllBaseDataId(EmployeeModel employeeModel, Map<String, Map<String, Object>> baseDataQueryMap) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        List<String> errorMsgList = new ArrayList<>();
        buildBaseDataErrorMsg(setBaseDataId(employeeModel, baseDataQueryMap), errorMsgList);
        buildBaseDataErrorMsg(setBaseDataId(employeeModel.getEmpentrel(), baseDataQueryMap), errorMsgList);
        buildBaseDataErrorMsg(setBaseDataId(employeeModel.getPerregion(), baseDataQueryMap), errorMsgList);
        for (Assignment item : employeeModel.getAssignments()) {
            buildBaseDataErrorMsg(setBaseDataId(item, baseDataQueryMap), errorMsgList);
        }
        for (Empposorgrel item : employeeModel.getEmpposorgrels()) {
            buildBaseDataErrorMsg(setBaseDataId(item, baseDataQueryMap), errorMsgList);
        }
        return errorMsgList;

    }


    /**
     * Adds messages only when the tuple flags failure, so successful sub-models contribute
     * nothing.
     */
    private void buildBaseDataErrorMsg(Tuple<Boolean, List<String>> result, List<String> errorMsg) {
        if (!result.item1) {
            errorMsg.addAll(result.item2);
        }
    }

    /**
     * 判断是否需要设置基础资料取值，手动设置字段
     *
     * @param model
     */
    Tuple<Boolean, List<String>> setBaseDataId(Object model, Map<String, Map<String, Object>> baseDataQueryMap) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        boolean isSuccess = true;
        List<String> errorMsgList = new ArrayList<>();
        if (model == null) {
            return Tuple.create(isSuccess, errorMsgList);
        }
        // Maps each model field that will hold an id to its base-data entity number; a null map
        // means the model has no base-data fields to resolve.
        Map<String, String> baseDataMap = TransferUtils.getBaseDataMap(model);
        if (baseDataMap == null) {
            return Tuple.create(isSuccess, errorMsgList);
        }
        for (Map.Entry<String, String> entry : baseDataMap.entrySet()) {
            String baseDataNumberKey = getNumberKey(entry.getKey());
            // The code number is read from the sibling field with the _number suffix, e.g. field x
            // reads x_number.
            Object numberObj = getValueByFieldName(model, baseDataNumberKey);
            String number = numberObj == null ? null : numberObj.toString();
            // Empty numbers are skipped, so the id field keeps its current value and no error is
            // raised.
            if (HRStringUtils.isNotEmpty(number)) {
                String entityNumber = entry.getValue();
                Map<String, Object> baseDataQueryItemMap = baseDataQueryMap.get(entityNumber);
                // No entry means no number of that entity matched in queryBaseDataMap, so this
                // number is reported missing.
                if (baseDataQueryItemMap == null) {
                    isSuccess = false;
                    errorMsgList.add(ResManager.loadKDString("字段“%1$s”为“%2$s”的数据不存在。","AddEmployeeController_3","hrmp-hrpi-mservice",new Object[]{baseDataNumberKey, number}));
                    continue;
                }
                Object idObj = baseDataQueryItemMap.get(number);
                if (idObj != null) {
                    // Writes the id into the id field through its setter, e.g. number "N1" found
                    // with id 42 sets field x to 42.
                    setValueByFieldName(model, entry.getKey(), idObj);
                } else {
                    errorMsgList.add(ResManager.loadKDString("字段“%1$s”为“%2$s”的数据不存在。","AddEmployeeController_3","hrmp-hrpi-mservice",new Object[]{baseDataNumberKey, number}));
                    isSuccess = false;
                }
            }
        }
        return Tuple.create(isSuccess, errorMsgList);
    }

    /**
     * e.g. "x" becomes "x_number"; both the number collector and the resolver use this to find the
     * code field.
     */
    private String getNumberKey(String basedataKey) {
        return basedataKey + "_number";
    }

    /**
     * 处理基础资料取值（职位，职务，组织）
     *
     * @param baseDataNumbersMap key为基础资料的实体编码，value为基础资料的编码集合
     */
    private Map<String/*实体编码*/, Map<String/*编码*/, Object/*ID*/>> queryBaseDataMap(Map<String, Set<String>> baseDataNumbersMap) {
        Map<String, Map<String, Object>> baseDataMap = Maps.newHashMapWithExpectedSize(baseDataNumbersMap.size());
        for (Map.Entry<String, Set<String>> entry : baseDataNumbersMap.entrySet()) {
            HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entry.getKey());
            String entityNumber = entry.getKey();
            // Entities whose history model type is present and not COMMON_TPL are filtered to
            // current versions with a valid data status.
            EntityInheritTypeEnum entityModelType = HisModelServiceHelper.queryEntityModelType(entityNumber);
            boolean isHisPage = entityModelType != null && !EntityInheritTypeEnum.COMMON_TPL.equals(entityModelType);
            QFilter filter = new QFilter("number", "in", entry.getValue());
            if (isHisPage) {
                filter.and(QFilterUtil.getCurrentQf()).and(QFilterUtil.getDataStatusFilter());
            } else {
                MainEntityType entityType = EntityMetadataCache.getDataEntityType(entityNumber);
                // Other entities get the enable and status C filters only when those properties
                // exist, so entities lacking them are matched by number alone.
                if (entityType.findProperty("enable") != null) {
                    filter.and(QFilterUtil.getEnable()); // 启用
                }
                if (entityType.findProperty("status") != null) {
                    filter.and(new QFilter("status", "=", "C"));
                }
                // For bos_org only, rows must also have fishr equal to "1" when that property
                // exists.
                if ("bos_org".equals(entityNumber) && entityType.findProperty(FIELD_FISHR) != null) {
                    filter.and(new QFilter(FIELD_FISHR, "=", "1"));
                }
            }
            // Only id and number are needed to build the code-to-id lookup.
            DynamicObject[] dys = serviceHelper.queryOriginalArray("id,number", new QFilter[]{filter});
            if (dys != null && dys.length > 0) {
                // Duplicate numbers keep the first row; entities with no matching row get no
                // entry, which setBaseDataId reports as missing.
                Map<String, Object> itemMap = Arrays.stream(dys).collect(Collectors.toMap(dy -> dy.getString("number"), dy -> dy.get("id"), (k1, k2) -> k1));
                baseDataMap.put(entityNumber, itemMap);
            }
        }
        return baseDataMap;


    }


    /**
     * 构造待查询基础资料的编码
     *
     * @param employeeModel
     * @param baseDataNumbersMap key为基础资料的实体编码，value为基础资料的编码集合
     */
    private void buildAllBaseDataNumbersMap(EmployeeModel employeeModel, Map<String, Set<String>> baseDataNumbersMap) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // Visits the same sub-models as setAllBaseDataId so every number later resolved is part of
        // the one query per entity.
        buildBaseDataNumbersMap(employeeModel, baseDataNumbersMap);
        buildBaseDataNumbersMap(employeeModel.getEmpentrel(), baseDataNumbersMap);
        buildBaseDataNumbersMap(employeeModel.getPerregion(), baseDataNumbersMap);
        for (Assignment item : employeeModel.getAssignments()) {
            buildBaseDataNumbersMap(item, baseDataNumbersMap);
        }
        for (Empposorgrel item : employeeModel.getEmpposorgrels()) {
            buildBaseDataNumbersMap(item, baseDataNumbersMap);
        }
    }

    /**
     * 构造待查询基础资料的编码
     *
     * @param model
     * @param baseDataNumbersMap 待查询基础资料的编码
     */
    private void buildBaseDataNumbersMap(Object model, Map<String, Set<String>> baseDataNumbersMap) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        if (model == null) {
            return;
        }
        Map<String, String> baseDataMap = TransferUtils.getBaseDataMap(model);
        if (baseDataMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : baseDataMap.entrySet()) {
            Object numberObj = getValueByFieldName(model, getNumberKey(entry.getKey()));
            String number = numberObj == null ? null : numberObj.toString();
            if (HRStringUtils.isNotEmpty(number)) {
                String entityNumber = entry.getValue();
                // Numbers for the same entity from different employees and sub-models merge into
                // one set, so each is queried once.
                Set<String> numberSet = baseDataNumbersMap.computeIfAbsent(entityNumber, item -> new HashSet<>(16));
                numberSet.add(number);
            }
        }
    }

    /**
     * 根据属性名获取属性值
     */
    private static Object getValueByFieldName(Object obj, String propertyName) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // PropertyUtils reads through the bean getter; a missing property throws
        // NoSuchMethodException, which propagates to the catch in addEmployee.
        return PropertyUtils.getProperty(obj, propertyName);
    }

    /**
     * 根据属性名设置属性值
     */
    private static void setValueByFieldName(Object obj, String propertyName, Object value) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // Writes through the bean setter; the value must match the setter's parameter type or the
        // call fails.
        PropertyUtils.setProperty(obj, propertyName, value);
    }

    /**
     * 给事务变动记录表的一些字段赋值
     *
     * @param recordObj
     * @param employeeModel
     * @param chgActionDyMap key为事务事项编码
     */
    private void setChgRecordHeadInfo(DynamicObject recordObj, EmployeeModel employeeModel, Map<String, DynamicObject> chgActionDyMap) {
        String chgActionNumber = employeeModel.getChgaction_number();
        // Falls back to fixed defaults when the request gives no action number or the number was
        // not among the actions returned by the query.
        if (HRStringUtils.isNotEmpty(chgActionNumber) && chgActionDyMap.get(chgActionNumber) != null) {
            DynamicObject chgActionDy = chgActionDyMap.get(chgActionNumber);
            // 事务事项
            recordObj.set("chgaction", chgActionDy.getLong("id"));
            // 事务类型
            recordObj.set("chgcategory", chgActionDy.getLong("chgcategory.id"));
        } else {
            // 默认事务事项与事务类型
            recordObj.set("chgaction", 201230L);
            // Default action and category ids used when no action is resolved.
            recordObj.set("chgcategory", 1230L);
        }
        // 人员
        recordObj.set("employee", employeeModel.getAssignments().get(0).getEmployee());
        // 状态
        recordObj.set("datastatus", "2");
        // 变动日期
        recordObj.set("effecttime", HRDateTimeUtils.curDate());
        // 名称
        recordObj.set("name", employeeModel.getName());
        // 编码
        recordObj.set("number", employeeModel.getEmpnumber());
    }


    /**
     * 构建动态对象
     *
     * @param helper
     * @param dataEntityType
     * @param model
     * @return
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    private DynamicObject createDy(HRBaseServiceHelper helper, MainEntityType dataEntityType, Object model) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        if (model == null) {
            return null;
        }
        // Only fields reported by TransferUtils are copied; the id field is set by the caller
        // afterwards.
        Set<String> fieldSet = TransferUtils.getFieldSet(model);
        DynamicObject dy = helper.generateEmptyDynamicObject();
        for (String key : fieldSet) {
            Object value = getValueByFieldName(model, key);
            // Fields with no matching property on the entity are ignored.
            IDataEntityProperty property = dataEntityType.findProperty(key);
            if (property == null) {
                continue;
            }
            if (property instanceof BasedataProp) {
                // Base-data properties are set through key_id, e.g. field x as x_id, so the value
                // must already be the id resolved by setBaseDataId.
                dy.set(String.join("_", key, "id"), value);
                continue;
            }
            // Multi-language values become a LocaleString with zh_CN, zh_TW and en; the en value
            // comes from the model's en_US.
            if (value instanceof MultiLanguageModel) {
                LocaleString localeString = new LocaleString();
                MultiLanguageModel multiLanguageModel = (MultiLanguageModel) value;
                localeString.setLocaleValue_zh_CN(multiLanguageModel.getZh_CN());
                localeString.setLocaleValue_zh_TW(multiLanguageModel.getZh_TW());
                localeString.setLocaleValue_en(multiLanguageModel.getEn_US());
                dy.set(key, localeString);
                continue;
            }

            // All other values are set unchanged under the same field name.
            dy.set(key, value);
        }
        return dy;
    }


}
