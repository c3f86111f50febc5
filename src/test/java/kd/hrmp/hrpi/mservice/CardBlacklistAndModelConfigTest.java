/*
 * Calls the assignment, developer-parameter and model-configuration services through the dispatch
 * against reset seed data, and checks the returned maps and DTOs. Card fields come back keyed by
 * assignment ID, with dotted field paths as keys. Configuration is read both as DTOs and as maps,
 * and the two must agree on order.
 */
package kd.hrmp.hrpi.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.hrmp.hrpi.common.constants.dto.EmployeeModelConfigDTO;

/**
 * Assignment card fields, the change-record field blacklist and the employee model configuration,
 * through the dispatch.
 */
class CardBlacklistAndModelConfigTest {

    @BeforeEach
    void setUp() {
        HostTestSupport.reset();
    }

    @Test
    void cardFieldsOfAssignments() {
        Map<Long, Map<String, Object>> cards = DispatchServiceHelper.invokeService("IHRPIAssignmentService", "queryCardFields", List.of(2003L, 2005L, 9999L));
        // Unknown ID 9999 is dropped, and the remaining keys keep the request order.
        assertEquals(List.of(2003L, 2005L), List.copyOf(cards.keySet()));
        Map<String, Object> card = cards.get(2003L);
        assertEquals("A1003", card.get("number"));
        // Keys are dotted paths into related entities, such as employee.name or adminorg.name.
        assertEquals("E003", card.get("employee.empnumber"));
        assertEquals("王开", card.get("employee.name"));
        assertEquals("平台部", card.get("adminorg.name"));
        assertEquals("开发工程师", card.get("position.name"));
        assertEquals("工程师", card.get("job.name"));
        assertEquals("1", card.get("assignmentstatus"));
        // Assignment 2005 has no position, so position.name is null or absent there; either passes
        // assertNull, and its other fields are still filled.
        assertNull(cards.get(2005L).get("position.name"));
        assertEquals("财务部", cards.get(2005L).get("adminorg.name"));
    }

    @Test
    void changeRecordFieldBlackList() {
        // The blacklist arrives as one comma-separated string of field names.
        assertEquals("modifier,modifytime,creator,createtime",
                DispatchServiceHelper.invokeService("IHRPIDevParamConfigService", "queryChgRecordFieldBlackList"));
    }

    @Test
    void employeeModelConfiguration() {
        List<EmployeeModelConfigDTO> all = DispatchServiceHelper.invokeService("IHRPIEmployeeModelConfigService", "listAllConfig");
        // The seed holds seven configured entities.
        assertEquals(7, all.size());
        List<Map<String, Object>> allMaps = DispatchServiceHelper.invokeService("IHRPIEmployeeModelConfigService", "listAllConfigMap");
        // The map listing must give entity numbers in the same order as the DTO listing.
        assertEquals(all.stream().map(EmployeeModelConfigDTO::getEntityNumber).toList(), allMaps.stream().map(m -> m.get("entityNumber")).toList());
        // Each map holds exactly entityNumber, name and multiRow; the second entry is the
        // assignment configuration, with multiRow true.
        assertEquals(Map.of("entityNumber", "hrpi_assignment", "name", "组织分配", "multiRow", true), allMaps.get(1));

        EmployeeModelConfigDTO relation = DispatchServiceHelper.invokeService("IHRPIEmployeeModelConfigService", "queryConfigByEntityNumber", "hrpi_empposorgrel");
        assertEquals("任职经历", relation.getName());
        // An unknown entity number gives null rather than an exception.
        assertNull(DispatchServiceHelper.invokeService("IHRPIEmployeeModelConfigService", "queryConfigByEntityNumber", "hrpi_nothing"));

        List<Map<String, Object>> two = DispatchServiceHelper.invokeService("IHRPIEmployeeModelConfigService", "queryConfigByEntityNumberList",
                List.of("hrpi_percontact", "hrpi_employee", "hrpi_nothing"));
        // Unknown codes are dropped, and rows come in configuration order, not request order:
        // hrpi_employee comes first although it was asked second.
        assertEquals(List.of("hrpi_employee", "hrpi_percontact"), two.stream().map(m -> m.get("entityNumber")).toList());
        assertEquals(false, two.get(0).get("multiRow"));
    }
}
