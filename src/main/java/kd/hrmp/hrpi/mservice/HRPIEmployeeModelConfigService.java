/*
 * Reads employee model configuration through the model-config application singleton and returns it
 * either as typed DTOs or as field maps. The map form of the full list is built here from the DTO
 * form, while the map form for chosen entity numbers comes ready-made from the application
 * service.
 */
package kd.hrmp.hrpi.mservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.hrmp.hrpi.business.application.service.IEmployeeModelConfigApplicationService;
import kd.hrmp.hrpi.common.constants.dto.EmployeeModelConfigDTO;
import kd.hrmp.hrpi.common.util.ConvertUtils;
import kd.hrmp.hrpi.mservice.api.IHRPIEmployeeModelConfigService;

public class HRPIEmployeeModelConfigService implements IHRPIEmployeeModelConfigService {
    @Override
    public List<EmployeeModelConfigDTO> listAllConfig() {
        return IEmployeeModelConfigApplicationService.getInstance().listAllConfig();
    }

    @Override
    public List<Map<String, Object>> listAllConfigMap() {
        // Goes through this class's own listAllConfig and deep-converts each DTO to a map in the
        // same order; an empty config list gives an empty result, and 10 is only the starting
        // capacity.
        List<Map<String, Object>> retList = new ArrayList<>(10);
        List<EmployeeModelConfigDTO> employeeModelConfigDTOS = listAllConfig();
        for (EmployeeModelConfigDTO employeeModelConfigDTO : employeeModelConfigDTOS) {
            retList.add(ConvertUtils.deepConvertBeanToMap(employeeModelConfigDTO));
        }
        return retList;
    }

    @Override
    public EmployeeModelConfigDTO queryConfigByEntityNumber(String entityNumber) {
        return IEmployeeModelConfigApplicationService.getInstance().queryConfigByEntityNumber(entityNumber);
    }

    @Override
    public List<Map<String, Object>> queryConfigByEntityNumberList(List<String> entityNumberList) {
        return IEmployeeModelConfigApplicationService.getInstance().queryConfigByEntityNumberList(entityNumberList);
    }
}
