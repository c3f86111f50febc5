/*
 * Reads employee model configuration rows from hrpi_empmodelconfig and turns each into an
 * EmployeeModelConfigDTO holding entity number, name and the multirow flag. All three public
 * methods run the private query and differ only in the filter they pass: none, equality on one
 * entity number, or an in-list. The list variant also turns each DTO into a map through
 * ConvertUtils.
 */
package kd.hrmp.hrpi.business.application.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.application.service.IEmployeeModelConfigApplicationService;
import kd.hrmp.hrpi.common.constants.dto.EmployeeModelConfigDTO;
import kd.hrmp.hrpi.common.util.ConvertUtils;

/**
 * 员工模型配置应用服务实现
 */
public class EmployeeModelConfigApplicationServiceImpl implements IEmployeeModelConfigApplicationService {

    private static final EmployeeModelConfigApplicationServiceImpl INSTANCE = new EmployeeModelConfigApplicationServiceImpl();

    /**
     * Created once with the singleton, so every call shares this helper.
     */
    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hrpi_empmodelconfig");

    public static EmployeeModelConfigApplicationServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public List<EmployeeModelConfigDTO> listAllConfig() {
        // Passes a null filter down, and query puts it into the filter array as it is.
        return query(null);
    }

    @Override
    public EmployeeModelConfigDTO queryConfigByEntityNumber(String entityNumber) {
        List<EmployeeModelConfigDTO> configs = query(new QFilter("entitynumber", "=", entityNumber));
        // Returns the first row when several share one entity number, and null when none match.
        return configs.isEmpty() ? null : configs.get(0);
    }

    @Override
    public List<Map<String, Object>> queryConfigByEntityNumberList(List<String> entityNumberList) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (EmployeeModelConfigDTO config : query(new QFilter("entitynumber", "in", entityNumberList))) {
            result.add(ConvertUtils.deepConvertBeanToMap(config));
        }
        return result;
    }

    private List<EmployeeModelConfigDTO> query(QFilter filter) {
        List<EmployeeModelConfigDTO> configs = new ArrayList<>();
        // Only these three columns are loaded; any other DTO property keeps its default value.
        for (DynamicObject dy : helper.query("entitynumber,name,multirow", new QFilter[]{filter})) {
            EmployeeModelConfigDTO config = new EmployeeModelConfigDTO();
            config.setEntityNumber(dy.getString("entitynumber"));
            config.setName(dy.getString("name"));
            config.setMultiRow(dy.getBoolean("multirow"));
            configs.add(config);
        }
        return configs;
    }
}
