/*
 * Serves a second open API POST that takes IDs or numbers for one of three record kinds (employee,
 * assignment, empposorgrel), resolves them to employee IDs, and returns
 * HRPIEmpSupRelServiceHelper.queryDirectSuperior's per-employee result unchanged. The request's
 * type chooses lookup by ID or by number, and its dimension chooses which domain service resolves
 * the values. Both paths end in one flat List<Long> of employee IDs. Unlike
 * DirectSuperiorController, it does not report individual missing values or map results back to
 * the input values. It also rethrows KDBizException as a new KDBizException instead of returning a
 * fail result.
 */
package kd.hrmp.hrpi.mservice.webapi.controller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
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
import kd.hrmp.hrpi.business.domain.assigment.service.IAssignmentDomainService;
import kd.hrmp.hrpi.business.domain.assigment.service.IEmpPosOrgRelDomainService;
import kd.hrmp.hrpi.business.domain.employee.service.IEmployeeDomainService;
import kd.hrmp.hrpi.mservice.webapi.model.request.QueryDirectSuperiorRequest;
import kd.sdk.hr.hrpi.business.helper.HRPIEmpSupRelServiceHelper;

/**
 * 根据员工/组织分配/任职经历编码或ID查询直接上级
 * 提供HTTP POST接口，调用HRPIEmpSupRelServiceHelper.queryDirectSuperior()方法
 *
 */
@ApiController(value = "hrpi", desc = "根据员工、组织分配、任职经历编码或ID查询员工直接上级")
@ApiMapping("/openapi/employee/")
public class QueryDirectSuperiorController implements Serializable {

    private static final long serialVersionUID = 8021045210145128326L;

    private static final Log LOGGER = LogFactory.getLog(QueryDirectSuperiorController.class);

    /**
     * 根据员工/组织分配/任职经历编码或ID查询直接上级（支持批量）
     *
     * @param request 请求参数，包含type（查询方式）、dimension（数据维度）、values（值列表）、queryDate（查询日期）
     * @return CustomApiResult<Map<Long, List<Map<String, Object>>>>，键为员工ID，值为直接上级列表
     */
    @ApiPostMapping(value = "queryDirectSuperior", desc = "根据员工、组织分配、任职经历编码或ID查询员工直接上级")
    @ApiErrorCodes({@ApiErrorCode(code = "400", desc = "外层错误码，程序执行异常或所有数据都执行失败时返回"),
            @ApiErrorCode(code = "hrpi.200001", desc = "查询参数不能为空。"),
            @ApiErrorCode(code = "hrpi.200002", desc = "程序执行异常。"),
            @ApiErrorCode(code = "hrpi.200003", desc = "编码或ID不存在：%1$s。")})
    public CustomApiResult<Map<Long, List<Map<String, Object>>>> queryDirectSuperior(
            @Valid @NotNull @ApiParam(value = "查询条件", required = true) QueryDirectSuperiorRequest request) {

        // Only KDBizException is caught. Any other exception leaves the method, including the
        // IllegalArgumentException that queryByIds raises for non-numeric IDs.
        try {
            // 1. 参数校验 - values非空

            List<String> filteredValues = request.getValues().stream()
                    .filter(v -> v != null && !v.trim().isEmpty())
                    .collect(Collectors.toList());

            // Blank-only values fail early with hrpi.200001. request.getValues() is streamed
            // directly, so the request must carry a non-null list.
            if (filteredValues.isEmpty()) {
                return CustomApiResult.fail("hrpi.200001",
                        ResManager.loadKDString("编码或ID集合不能为空。", "queryDirectSuperiorController_1",
                                "hrmp-hrpi-mservice", new Object[0]));
            }
            // 记录开始日志
            LOGGER.info("queryDirectSuperior start, type:{}, dimension:{}, values:{}, queryDate:{}"
                    , request.getType(), request.getDimension(), filteredValues, request.getQueryDate());

            // A type of exactly "id" selects lookup by ID; any other type, including null, takes
            // the number path.
            List<Long> employeeIds;

            // 2. 根据 type 和 dimension 查询 employeeIds
            if ("id".equals(request.getType())) {
                // 按ID查询
                employeeIds = queryByIds(request.getDimension(), filteredValues);
            } else {
                // 按编码查询
                employeeIds = queryByNumbers(request.getDimension(), filteredValues);
            }
            // The call fails only when nothing resolved. For example, values ["E1","E9"] where
            // only E1 exists go ahead with E1's employee ID and silently omit E9. The message is
            // built from request.getValues(), the unfiltered list.
            if (employeeIds.isEmpty()) {
                return CustomApiResult.fail("hrpi.200003",
                        ResManager.loadKDString(String.format("编码或ID不存在：%s。", request.getValues()),
                                "queryDirectSuperiorController_2", "hrmp-hrpi-mservice", new Object[0]));
            }

            // 3. 调用服务
            Map<Long, List<Map<String, Object>>> result = HRPIEmpSupRelServiceHelper.queryDirectSuperior(employeeIds, request.getQueryDate());

            // Result keys are employee IDs, not the input values. The query date is passed to the
            // helper unchanged, with no default applied here, and a null result is returned as the
            // success payload.
            LOGGER.info("queryDirectSuperior end, result size:{}",
                    result != null ? result.size() : 0);

            // 4. 返回结果
            return CustomApiResult.success(result);

        } catch (KDBizException e) {
            // The original exception is logged with the request's type, dimension and values. It
            // is then rethrown as a new KDBizException that carries the cause, an ErrorCode named
            // after this class, and e.getMessage() as an argument for the message template.
            LOGGER.error("queryDirectSuperior execute fail, type:" + request.getType() + ", dimension:" + request.getDimension() + ", values:" + request.getValues(), e);
            throw new KDBizException(e, new ErrorCode(QueryDirectSuperiorController.class.getName(),
                    ResManager.loadKDString("程序执行异常。{0}", "queryDirectSuperiorController_3", "hrmp-hrpi-mservice", new Object[0])),
                    e.getMessage());

        }

    }

    /**
     * 根据ID查询员工ID（支持不同数据维度）
     *
     * @param dimension 数据维度：employee（员工）、assignment（组织分配）、empposorgrel（任职经历）
     * @param ids       ID列表
     * @return 员工ID列表
     */
    private List<Long> queryByIds(String dimension, List<String> ids) {
        // Every value must parse as a long before any lookup runs. For example, ["1001","abc"]
        // throws on "abc" and nothing is queried; " 1001" also fails because Long.valueOf does not
        // trim.
        List<Long> idList = new ArrayList<>(ids.size());
        for (String id : ids) {
            try {
                idList.add(Long.valueOf(id));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("ID必须为数字，非法值：" + id, e);
            }
        }

        // For "employee" the parsed IDs are returned without checking that they exist, so unknown
        // employee IDs still reach the helper. An unrecognized dimension returns an empty list,
        // which the caller reports as hrpi.200003.
        switch (dimension) {
            case "employee":
                // 员工维度：直接返回ID列表
                return idList;

            case "assignment":
                // 组织分配维度：查询员工ID
                return queryEmployeeIdsByAssignmentIds(idList);

            case "empposorgrel":
                // 任职经历维度：查询员工ID
                return queryEmployeeIdsByEmpPosOrgRelIds(idList);

            default:
                return new ArrayList<>();
        }
    }

    /**
     * 根据编码查询员工ID（支持不同数据维度）
     *
     * @param dimension 数据维度：employee（员工）、assignment（组织分配）、empposorgrel（任职经历）
     * @param numbers   编码列表
     * @return 员工ID列表
     */
    private List<Long> queryByNumbers(String dimension, List<String> numbers) {
        // Uses the same dimension names as queryByIds. An unrecognized dimension yields an empty
        // list and therefore hrpi.200003.
        switch (dimension) {
            case "employee":
                // 员工维度
                return queryEmployeeIdsByNumbers(numbers);

            case "assignment":
                // 组织分配维度
                return queryEmployeeIdsByAssignmentNumbers(numbers);

            case "empposorgrel":
                // 任职经历维度
                return queryEmployeeIdsByEmpPosOrgRelNumbers(numbers);

            default:
                return new ArrayList<>();
        }
    }

    // ========== 辅助方法：IEmployeeDomainService 查询 ==========

    /**
     * 根据员工工号查询员工ID
     *
     * @param empNumbers 员工工号列表
     * @return 员工ID列表
     */
    private List<Long> queryEmployeeIdsByNumbers(List<String> empNumbers) {
        // 构建查询条件
        QFilter filter = new QFilter("empNumber", "in", empNumbers);

        // 查询员工
        DynamicObject[] employees = IEmployeeDomainService.getInstance()
                .query("id", new QFilter[]{filter});

        // 提取ID
        List<Long> employeeIds = new ArrayList<>(16);
        // Only employees whose empNumber matched contribute an ID. The list no longer records
        // which input number produced which ID.
        for (DynamicObject emp : employees) {
            employeeIds.add(emp.getLong("id"));
        }
        return employeeIds;
    }

    // ========== 辅助方法：IAssignmentDomainService 查询 ==========

    /**
     * 根据组织分配ID查询所属员工ID
     *
     * @param assignmentIds 组织分配ID列表
     * @return 员工ID列表
     */
    private List<Long> queryEmployeeIdsByAssignmentIds(List<Long> assignmentIds) {
        // 构建查询条件
        QFilter filter = new QFilter("id", "in", assignmentIds);

        // 查询组织分配
        DynamicObject[] assignments = IAssignmentDomainService.getInstance()
                .query("employee", new QFilter[]{filter});

        // 提取员工ID
        List<Long> employeeIds = new ArrayList<>(16);
        // Assignments whose employee reference is empty are skipped. Several assignments of one
        // employee each add that employee's ID, so the helper can receive duplicate IDs.
        for (DynamicObject assignment : assignments) {
            DynamicObject employee = assignment.getDynamicObject("employee");
            if (employee != null) {
                employeeIds.add(employee.getLong("id"));
            }
        }
        return employeeIds;
    }

    /**
     * 根据组织分配编号查询所属员工ID
     *
     * @param assignmentNumbers 组织分配编号列表
     * @return 员工ID列表
     */
    private List<Long> queryEmployeeIdsByAssignmentNumbers(List<String> assignmentNumbers) {
        // 构建查询条件
        QFilter filter = new QFilter("number", "in", assignmentNumbers);

        // 查询组织分配
        DynamicObject[] assignments = IAssignmentDomainService.getInstance()
                .query("employee", new QFilter[]{filter});

        // 提取员工ID
        List<Long> employeeIds = new ArrayList<>(16);
        // Same extraction as the ID variant, but assignments are filtered on number, so duplicates
        // and empty employee references are handled the same way.
        for (DynamicObject assignment : assignments) {
            DynamicObject employee = assignment.getDynamicObject("employee");
            if (employee != null) {
                employeeIds.add(employee.getLong("id"));
            }
        }
        return employeeIds;
    }

    // ========== 辅助方法：IEmpPosOrgRelDomainService 查询 ==========

    /**
     * 根据任职经历ID查询员工ID
     *
     * @param empPosOrgRelIds 任职经历ID列表
     * @return 员工ID列表
     */
    private List<Long> queryEmployeeIdsByEmpPosOrgRelIds(List<Long> empPosOrgRelIds) {
        // 构建查询条件
        QFilter filter = new QFilter("id", "in", empPosOrgRelIds);

        // 查询任职经历
        DynamicObject[] empPosOrgRels = IEmpPosOrgRelDomainService.getInstance()
                .query("employee", new QFilter[]{filter});

        // 提取员工ID
        List<Long> employeeIds = new ArrayList<>(16);
        // Reads the employee reference from each EmpPosOrgRel found by ID and skips empty
        // references. Several relations of one employee produce repeated IDs.
        for (DynamicObject empPosOrgRel : empPosOrgRels) {
            DynamicObject employee = empPosOrgRel.getDynamicObject("employee");
            if (employee != null) {
                employeeIds.add(employee.getLong("id"));
            }
        }
        return employeeIds;
    }

    /**
     * 根据任职经历编号查询员工ID
     *
     * @param empPosOrgRelNumbers 任职经历编号列表
     * @return 员工ID列表
     */
    private List<Long> queryEmployeeIdsByEmpPosOrgRelNumbers(List<String> empPosOrgRelNumbers) {
        // 构建查询条件
        QFilter filter = new QFilter("number", "in", empPosOrgRelNumbers);

        // 查询任职经历
        DynamicObject[] empPosOrgRels = IEmpPosOrgRelDomainService.getInstance()
                .query("employee", new QFilter[]{filter});

        // 提取员工ID
        List<Long> employeeIds = new ArrayList<>(16);
        // Same as the ID variant, but EmpPosOrgRel records are filtered on number. Values that
        // match nothing are simply absent from the returned list.
        for (DynamicObject empPosOrgRel : empPosOrgRels) {
            DynamicObject employee = empPosOrgRel.getDynamicObject("employee");
            if (employee != null) {
                employeeIds.add(employee.getLong("id"));
            }
        }
        return employeeIds;
    }


}
