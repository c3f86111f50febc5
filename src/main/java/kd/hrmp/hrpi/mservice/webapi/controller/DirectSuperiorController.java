/*
 * Serves an open API POST that takes a batch of employee numbers or EmpPosOrgRel numbers and
 * returns each input's direct superiors as of a date. The request passes through five steps: blank
 * filtering, a lookup that maps each input number to a record ID, a check that every input was
 * found, a call to HRPIEmpSupRelServiceHelper with those IDs, and a conversion of the raw per-ID
 * rows into DirectSuperiorResult objects keyed by the caller's own numbers. Each call queries only
 * one dimension. The ID-to-number map built early is what lets the last step turn helper keys back
 * into input numbers. Failures are returned as CustomApiResult.fail values with hrpi.3000xx codes.
 */
package kd.hrmp.hrpi.mservice.webapi.controller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiErrorCode;
import kd.bos.openapi.common.custom.annotation.ApiErrorCodes;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.domain.assigment.service.IEmpPosOrgRelDomainService;
import kd.hrmp.hrpi.business.domain.employee.service.IEmployeeDomainService;
import kd.hrmp.hrpi.mservice.webapi.model.request.DirectSuperiorRequest;
import kd.hrmp.hrpi.mservice.webapi.model.response.DirectSuperiorResult;
import kd.sdk.hr.hrpi.business.helper.HRPIEmpSupRelServiceHelper;

/**
 * 员工直接上级查询服务接口
 * 根据工号或任职编号查询员工直接上级的信息
 */
@ApiController(value = "hrpi", desc = "根据工号或任职编号查询员工直接上级")
@ApiMapping("/openapi/employee/")
public class DirectSuperiorController implements Serializable {

    private static final long serialVersionUID = -8210746210145128327L;

    /**
     * 日志对象
     */
    private static final Log LOGGER = LogFactory.getLog(DirectSuperiorController.class);

    /**
     * 查询员工直接上级
     * 
     * @param request 查询条件，包含工号列表或任职编号列表
     * @return 查询编号（工号或任职编号）->上级列表的映射
     */
    @ApiPostMapping(value = "getDirectSuperior", desc = "按工号或任职编号查询员工直接上级")
    @ApiErrorCodes({@ApiErrorCode(code = "400", desc = "外层错误码，程序执行异常或所有数据都执行失败时返回"),
            @ApiErrorCode(code = "hrpi.300001", desc = "查询参数不能为空。"),
            @ApiErrorCode(code = "hrpi.300002", desc = "程序执行异常。"),
            @ApiErrorCode(code = "hrpi.300003", desc = "员工工号或任职编号不存在：%1$s。")})
    public CustomApiResult<Map<String, List<DirectSuperiorResult>>> queryDirectSuperior(
            @Valid @NotNull @ApiParam(value = "查询条件", required = true) DirectSuperiorRequest request) {

        // Every Exception raised inside becomes a fail result rather than propagating.
        // IllegalArgumentException maps to hrpi.300001 and passes its own message through.
        // KDBizException and any other Exception map to hrpi.300002 with a generic localized text,
        // so their detail appears only in the log.
        try {
            // 1. 过滤空值
            List<String> filteredEmpNumbers = filterBlank(request.getEmpNumbers());
            // Both lists are cleaned the same way, e.g. [" A01", "", null, "A02"] becomes [" A01",
            // "A02"]. Kept entries are not trimmed, so surrounding spaces reach the database
            // filter as they are.
            List<String> filteredEmpPosOrgRelNumbers = filterBlank(request.getEmpPosOrgRelNumbers());

            // 2. 参数校验
            if (filteredEmpNumbers.isEmpty() && filteredEmpPosOrgRelNumbers.isEmpty()) {
                // Reached when neither list has a non-blank entry, which includes a request where
                // both lists are null.
                return CustomApiResult.fail("hrpi.300001", ResManager.loadKDString("员工工号和任职编号不能同时为空。",
                        "directSuperiorController_1", "hrmp-hrpi-mservice", new Object[0]));
            }

            // 3. 设置默认查询日期
            Date queryDate = (request.getQueryDate() != null) ? request.getQueryDate() : new Date();

            // 记录开始日志
            LOGGER.info("queryDirectSuperior start, empNumbers count:{}, empPosOrgRelNumbers count:{}, queryDate:{}",
                    filteredEmpNumbers.size(), filteredEmpPosOrgRelNumbers.size(), queryDate);

            // DEBUG级别记录详细信息
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("queryDirectSuperior request: {}", request);
            }

            // 4. 判断查询维度（任职编号优先）
            Map<Long, String> idToNumberMap;  // ID -> 查询入参编号的映射
            // This flag drives three later choices: which input list is checked for missing
            // numbers, which helper method is called, and which query-number field convertToResult
            // fills from the input.
            boolean isEmpPosOrgRelDimension;  // 是否为任职维度查询

            // When both lists are supplied, EmpPosOrgRel numbers win and the employee numbers are
            // ignored entirely, including in the existence check.
            if (!filteredEmpPosOrgRelNumbers.isEmpty()) {
                // 任职维度查询
                idToNumberMap = buildEmpPosOrgRelIdMapping(filteredEmpPosOrgRelNumbers);
                isEmpPosOrgRelDimension = true;
            } else {
                // 员工维度查询
                idToNumberMap = buildEmployeeIdMapping(filteredEmpNumbers);
                isEmpPosOrgRelDimension = false;
            }

            // 5. 验证是否所有入参都能查到
            List<String> inputNumbers = isEmpPosOrgRelDimension ? filteredEmpPosOrgRelNumbers : filteredEmpNumbers;
            // Existence is judged by the numbers the database returned, not by IDs. For example,
            // inputs ["A01","A02"] where only A01 is found give notExistNumbers ["A02"], and the
            // whole call fails even though A01 alone could be answered.
            Set<String> foundNumbers = new HashSet<>(idToNumberMap.values());
            List<String> notExistNumbers = inputNumbers.stream()
                    .filter(num -> !foundNumbers.contains(num))
                    .collect(Collectors.toList());
            
            // The stream keeps duplicates, so a missing number repeated in the request is listed
            // once per occurrence in the message.
            if (!notExistNumbers.isEmpty()) {
                LOGGER.warn("queryDirectSuperior numbers not exist: {}", notExistNumbers);
                return CustomApiResult.fail("hrpi.300003", 
                        ResManager.loadKDString("员工工号或任职编号不存在：%s。",
                                "directSuperiorController_2", "hrmp-hrpi-mservice",
                                new Object[]{String.join(",", notExistNumbers)}));
            }

            // 6. 如果ID列表为空，返回空结果
            if (idToNumberMap.isEmpty()) {
                return CustomApiResult.success(Collections.emptyMap());
            }

            // 7. 调用服务接口（使用HRPI独立Helper类）
            List<Long> ids = new ArrayList<>(idToNumberMap.keySet());
            // The loop below looks up each helper key in idToNumberMap, so it relies on the helper
            // keying its rows by the IDs passed in. Each row is a map of dotted field paths that
            // convertToResult reads.
            Map<Long, List<Map<String, Object>>> rawResult;
            if (isEmpPosOrgRelDimension) {
                // 任职维度查询
                rawResult = HRPIEmpSupRelServiceHelper.querySuperiorByEmpPosOrgRelId(ids, queryDate);
            } else {
                // 员工维度查询
                rawResult = HRPIEmpSupRelServiceHelper.queryDirectSuperior(ids, queryDate);
            }

            // 8. 转换结果格式
            Map<String, List<DirectSuperiorResult>> result = rawResult != null
                    ? new LinkedHashMap<>(rawResult.size())
                    : new LinkedHashMap<>();

            // A null helper result yields an empty success map, not a failure.
            if (rawResult != null) {
                for (Map.Entry<Long, List<Map<String, Object>>> entry : rawResult.entrySet()) {
                    // Helper keys that were not among the requested IDs are dropped. A requested
                    // ID that the helper returns no entry for gets no key in the response, so an
                    // existing input with no superior is simply absent.
                    String number = idToNumberMap.get(entry.getKey());
                    if (number != null) {
                        // Each entry's list is assumed non-null, because size() is called on it
                        // directly.
                        List<DirectSuperiorResult> resultList = new ArrayList<>(entry.getValue().size());
                        for (Map<String, Object> rawMap : entry.getValue()) {
                            resultList.add(convertToResult(rawMap, number, isEmpPosOrgRelDimension));
                        }
                        // If two records share a number, both IDs map to that number and the later
                        // entry's list replaces the earlier one. The LinkedHashMap keeps keys in
                        // the helper's iteration order.
                        result.put(number, resultList);
                    }
                }
            }

            LOGGER.info("queryDirectSuperior end, result key count:{}", result.size());

            return CustomApiResult.success(result);

        } catch (IllegalArgumentException e) {
            LOGGER.error("queryDirectSuperior param error", e);
            return CustomApiResult.fail("hrpi.300001", e.getMessage());
        } catch (KDBizException e) {
            LOGGER.error("queryDirectSuperior execute fail", e);
            return CustomApiResult.fail("hrpi.300002",
                    ResManager.loadKDString("程序执行异常。", "directSuperiorController_3", "hrmp-hrpi-mservice",
                            new Object[0]));
        } catch (Exception e) {
            LOGGER.error("queryDirectSuperior unknown error", e);
            return CustomApiResult.fail("hrpi.300002",
                    ResManager.loadKDString("程序执行异常。", "directSuperiorController_3", "hrmp-hrpi-mservice",
                            new Object[0]));
        }
    }

    /**
     * 过滤空值、空白值
     *
     * @param list 原始列表
     * @return 过滤后的非空列表
     */
    private List<String> filterBlank(List<String> list) {
        // Null or empty input becomes an immutable empty list, so callers can test isEmpty without
        // a null check.
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        // A whitespace-only string such as "  " is dropped. Other entries keep their original
        // spacing and order, and duplicates are kept.
        return list.stream()
                .filter(s -> s != null && !s.trim().isEmpty())
                .collect(Collectors.toList());
    }

    /**
     * 根据员工工号构建ID到工号的映射
     *
     * @param empNumbers 员工工号列表
     * @return ID -> 工号 的映射
     */
    private Map<Long, String> buildEmployeeIdMapping(List<String> empNumbers) {
        // 构建查询条件
        QFilter filter = new QFilter("empNumber", "in", empNumbers);

        // 查询员工
        DynamicObject[] employees = IEmployeeDomainService.getInstance()
                .query("id,empNumber", new QFilter[]{filter});

        // 构建ID到工号的映射
        Map<Long, String> idToNumberMap = new HashMap<>(16);
        // The map holds only employees the "in" query actually returned, keyed by ID with
        // empNumber as the value. Its values are what the caller compares against the inputs to
        // find missing numbers.
        if (employees != null) {
            for (DynamicObject emp : employees) {
                Long id = emp.getLong("id");
                String empNumber = emp.getString("empNumber");
                idToNumberMap.put(id, empNumber);
            }
        }

        return idToNumberMap;
    }

    /**
     * 将Map转换为DirectSuperiorResult（返回原始编号）
     * 查询员工为主维度，返回上级信息
     *
     * @param map         查询结果Map，包含字段：
     *                    - 入参编号：根据维度返回 queryempposorgrel.number 或 queryemployee.number
     *                    - 上级员工：employee.id/number/name/headsculpture
     *                    - 上级行政：superioradminorg.id/number/name
     *                    - 上级岗位：superiorempposorgrel.position.id/number/name
     *                    - 上级职位：superiorempposorgrel.job.id/number/name
     *                    - 上级关系：empposorgrel.id/number
     *                    - 汇报关系：reporttype.id/name
     * @param queryNumber 员工工号（员工维度）或任职编号（任职维度）
     * @param isEmpPosOrgRelDimension 是否为任职维度查询
     * @return DirectSuperiorResult 结构化对象
     */
    private DirectSuperiorResult convertToResult(Map<String, Object> map, String queryNumber, boolean isEmpPosOrgRelDimension) {
        // Each raw row becomes one result. The queried side is labelled with the caller's number,
        // and the other side's number is read from the row. Absent keys leave fields null rather
        // than failing, because toStr and toLong accept null.
        DirectSuperiorResult result = new DirectSuperiorResult();
        
        // ========== 查询入参信息 ==========
        if (isEmpPosOrgRelDimension) {
            // 任职维度：返回任职编号
            result.setQueryRelNumber(queryNumber);
            // In EmpPosOrgRel mode the input is the relation number, so the employee number comes
            // from the row's queryemployee.number. The employee branch below mirrors this with
            // queryempposorgrel.number.
            result.setQueryEmpNumber(toStr(map.get("queryemployee.number")));
        } else {
            // 员工维度：返回员工工号
            result.setQueryEmpNumber(queryNumber);
            result.setQueryRelNumber(toStr(map.get("queryempposorgrel.number")));
        }
        
        // ========== 上级员工信息 ==========
        result.setSuperiorEmpId(toLong(map.get("employee.id")));
        result.setSuperiorEmpNumber(toStr(map.get("employee.number")));
        result.setSuperiorEmpName(toStr(map.get("employee.name")));
        result.setSuperiorEmpAvatar(toStr(map.get("employee.headsculpture")));
        
        // ========== 上级行政组织信息 ==========
        result.setSuperiorAdminOrgId(toLong(map.get("superioradminorg.id")));
        result.setSuperiorAdminOrgName(toStr(map.get("superioradminorg.name")));
        result.setSuperiorAdminOrgNumber(toStr(map.get("superioradminorg.number")));
        
        // ========== 上级岗位信息 ==========
        result.setSuperiorPosId(toLong(map.get("superiorempposorgrel.position.id")));
        result.setSuperiorPosName(toStr(map.get("superiorempposorgrel.position.name")));
        result.setSuperiorPosNumber(toStr(map.get("superiorempposorgrel.position.number")));
        // ========== 上级职位信息 ==========
        result.setSuperiorJobId(toLong(map.get("superiorempposorgrel.job.id")));
        result.setSuperiorJobName(toStr(map.get("superiorempposorgrel.job.name")));
        result.setSuperiorJobNumber(toStr(map.get("superiorempposorgrel.job.number")));

        // ========== 上级关系信息 ==========
        result.setSuperiorRelId(toLong(map.get("empposorgrel.id")));
        result.setSuperiorRelNumber(toStr(map.get("empposorgrel.number")));
        
        // ========== 汇报关系信息 ==========
        result.setReportTypeId(toLong(map.get("reporttype.id")));
        result.setReportTypeName(toStr(map.get("reporttype.name")));
        
        return result;
    }

    /**
     * 安全地将 Object 转换为 Long
     *
     * @param value 待转换的值
     * @return Long 值，转换失败返回 null
     */
    private Long toLong(Object value) {
        // Never throws. Null, unparseable strings and non-numeric types give null. For example,
        // Integer 7 gives 7L and "123" gives 123L. " 123" and "12a" give null because parseLong
        // does not trim. A Double 3.9 gives 3 because longValue truncates.
        if (value == null) {
            return null;
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 安全地将 Object 转换为 String
     *
     * @param value 待转换的值
     * @return String 值，value 为 null 时返回 null
     */
    private String toStr(Object value) {
        // Any non-null value is rendered with its own toString, so 100L becomes "100".
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * 根据任职编号构建ID到编号的映射
     *
     * @param empPosOrgRelNumbers 任职编号列表
     * @return ID -> 编号 的映射
     */
    private Map<Long, String> buildEmpPosOrgRelIdMapping(List<String> empPosOrgRelNumbers) {
        // 构建查询条件
        QFilter filter = new QFilter("number", "in", empPosOrgRelNumbers);

        // 查询任职经历
        DynamicObject[] empPosOrgRels = IEmpPosOrgRelDomainService.getInstance()
                .query("id,number", new QFilter[]{filter});

        // 构建ID到编号的映射
        Map<Long, String> idToNumberMap = new HashMap<>(16);
        // Same shape as buildEmployeeIdMapping, but it filters EmpPosOrgRel records on number and
        // maps each record's ID to that number.
        if (empPosOrgRels != null) {
            for (DynamicObject rel : empPosOrgRels) {
                Long id = rel.getLong("id");
                String number = rel.getString("number");
                idToNumberMap.put(id, number);
            }
        }

        return idToNumberMap;
    }
}
