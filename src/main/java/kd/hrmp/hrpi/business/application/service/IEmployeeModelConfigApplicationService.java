/*
 * Read access to employee model configuration: all entries, one entry per entity number, or
 * several as raw maps; the implementation instance comes from getInstance.
 */
package kd.hrmp.hrpi.business.application.service;

import java.util.List;
import java.util.Map;

import kd.hrmp.hrpi.business.application.service.impl.EmployeeModelConfigApplicationServiceImpl;
import kd.hrmp.hrpi.common.constants.dto.EmployeeModelConfigDTO;

/**
 * 员工模型配置应用服务（hrpi_empmodelconfig）
 */
public interface IEmployeeModelConfigApplicationService {

    static IEmployeeModelConfigApplicationService getInstance() {
        return EmployeeModelConfigApplicationServiceImpl.getInstance();
    }

    List<EmployeeModelConfigDTO> listAllConfig();

    EmployeeModelConfigDTO queryConfigByEntityNumber(String entityNumber);

    List<Map<String, Object>> queryConfigByEntityNumberList(List<String> entityNumberList);
}
