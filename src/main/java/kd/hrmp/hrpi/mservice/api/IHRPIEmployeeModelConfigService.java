/*
 * Declares reads of the employee model configuration, either as DTOs or as field maps, for all
 * entities, for one entity code or for a list of codes.
 */
package kd.hrmp.hrpi.mservice.api;

import java.util.List;
import java.util.Map;

import kd.hrmp.hrpi.common.constants.dto.EmployeeModelConfigDTO;

/**
 * 员工模型配置微服务
 */
public interface IHRPIEmployeeModelConfigService {

    List<EmployeeModelConfigDTO> listAllConfig();

    List<Map<String, Object>> listAllConfigMap();

    EmployeeModelConfigDTO queryConfigByEntityNumber(String entityNumber);

    List<Map<String, Object>> queryConfigByEntityNumberList(List<String> entityNumberList);
}
