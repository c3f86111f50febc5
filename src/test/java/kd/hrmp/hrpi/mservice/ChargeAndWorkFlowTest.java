/*
 * Calls the superior-relation service and both workflow services through the dispatch against the
 * reset seed described above. Row results are compared by employee.id in order, so both membership
 * and order are checked. Map results are compared by key list, which shows which inputs yield no
 * entry. The workflow services return user IDs, so E004, who has no user, never shows up.
 */
package kd.hrmp.hrpi.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.servicehelper.DispatchServiceHelper;

/**
 * Charge persons and workflow participants (seed: org 100 headed by E001, org 110 by E002 with E003 as
 * deputy, org 120 by E005, org 111 under 110 has none; E004 has no user).
 */
class ChargeAndWorkFlowTest {

    /**
     * Dispatch name of the superior-relation service.
     */
    private static final String SUP_REL = "IHRPIEmpSupRelService";

    @BeforeEach
    void setUp() {
        HostTestSupport.reset();
    }

    /**
     * The return type is inferred from the assignment, so a wrong expected type surfaces as a
     * ClassCastException only when the value is used.
     */
    private static <T> T call(String service, String method, Object... args) {
        return DispatchServiceHelper.invokeService(service, method, args);
    }

    /**
     * Pulls employee.id from each row, keeping the row order.
     */
    private static List<Object> employeeIds(List<Map<String, Object>> rows) {
        return rows.stream().map(row -> row.get("employee.id")).collect(Collectors.toList());
    }

    @Test
    void superiorByOrgFallsBackToTheNearestHeadedAncestor() {
        // Org 111 has no head, so its row falls back to E002 (1002), who heads its parent 110,
        // while 120 gives its own head E005. Each row still reports the org that was asked for.
        List<Map<String, Object>> rows = call(SUP_REL, "querySuperiorByOrg", List.of(111L, 120L), new Date());
        assertEquals(List.of(1002L, 1005L), employeeIds(rows));
        assertEquals(List.of(111L, 120L), rows.stream().map(row -> row.get("org.id")).collect(Collectors.toList()));
        assertEquals("研发中心", rows.get(0).get("adminorg.name"));
    }

    @Test
    void mainChargeInfoKeepsOnlyMainChargePersons() {
        // E003 is only a deputy of 110 and 111 has no head, so only E002 remains, flagged ismain
        // true.
        List<Map<String, Object>> rows = call(SUP_REL, "queryMainChargeInfoByOrg", List.of(110L, 111L), new Date());
        assertEquals(List.of(1002L), employeeIds(rows));
        assertEquals(true, rows.get(0).get("ismain"));
    }

    @Test
    void chargePersonsGroupedByOrgEmployeeAndRelation() {
        // 111 has no charge person and gets no key; 110 lists head 1002 and then deputy 1003.
        Map<Long, List<Map<String, Object>>> byOrg = call(SUP_REL, "queryChargePersonByOrgId", List.of(110L, 111L), new Date());
        assertEquals(List.of(110L), List.copyOf(byOrg.keySet()));
        assertEquals(List.of(1002L, 1003L), employeeIds(byOrg.get(110L)));
        // 1003 is a charge person, with ismain false, while 1004 is none and gets no key.
        Map<Long, List<Map<String, Object>>> byEmployee = call(SUP_REL, "queryChargeByEmployeeIds", List.of(1003L, 1004L), new Date());
        assertEquals(List.of(1003L), List.copyOf(byEmployee.keySet()));
        assertEquals(false, byEmployee.get(1003L).get(0).get("ismain"));
        // Relation 3002 yields 110's two charge persons, and 3003 yields no entry.
        Map<Long, List<Map<String, Object>>> byRelation = call(SUP_REL, "queryChargePersonByEmpPosId", List.of(3002L, 3003L), new Date());
        assertEquals(List.of(3002L), List.copyOf(byRelation.keySet()));
        assertEquals(List.of(1002L, 1003L), employeeIds(byRelation.get(3002L)));
    }

    @Test
    void chargePersonsByOrgAndDate() {
        // Each parameter pairs an orgId with a date string, and result keys join them as
        // orgId_date. Org 100 on 2014-06-30 has no charge person, so it gets no key.
        Map<String, List<Map<String, Object>>> result = call(SUP_REL, "queryChargePersonByOrgIdAndDate",
                List.of(Map.of("orgId", 110L, "date", "2020-01-01"), Map.of("orgId", 100L, "date", "2014-06-30")));
        assertEquals(List.of("110_2020-01-01"), List.copyOf(result.keySet()));
        assertEquals(2, result.get("110_2020-01-01").size());
    }

    @Test
    void superiorByPositionAnswersTheParentPositionsHolders() {
        // Position 311 answers with a holder of its parent position, E002 in 研发总监, and 300 gets no
        // entry.
        Map<Long, List<Map<String, Object>>> result = call(SUP_REL, "querySuperiorByPosition", List.of(311L, 300L), new Date());
        assertEquals(List.of(311L), List.copyOf(result.keySet()));
        Map<String, Object> row = result.get(311L).get(0);
        assertEquals(1002L, row.get("employee.id"));
        assertEquals("研发总监", row.get("superiorempposorgrel.position.name"));
    }

    @Test
    void workFlowParticipantsThroughBothServiceNames() {
        // E003 gives E002's user 5002, and E005, who heads org 120, gives their own user 5005.
        assertEquals(List.of(5002L, 5005L), call("IHRPIOrgWorkFlowService", "getLeaderId", List.of(1003L, 1005L), "bk", "hrpi_employee", Map.of()));
        // The result is a flat list of user IDs, not keyed by reference person.
        assertEquals(List.of(5001L, 5002L), call("IHRPIOrgWorkFlowService", "getSuperiorLeaderId", List.of(1003L, 1002L), "bk", "hrpi_employee", Map.of()));
        // E003 and E004 both report to E002, and the shared superior's user 5002 appears only
        // once.
        assertEquals(List.of(5002L), call("IHRPIPositionWorkFlowService", "getSuperiorId", List.of(1003L, 1004L), "bk", "hrpi_employee", Map.of()));
        // E003's indirect superior is E001 (user 5001), the superior of E002.
        assertEquals(List.of(5001L), call("IHRPIPositionWorkFlowService", "getIndirectIdSuperior", List.of(1003L), "bk", "hrpi_employee", Map.of()));
        // E003 maps to user 5003, and E004 has no user and is left out.
        assertEquals(List.of(5003L), call("IHRPIPositionWorkFlowService", "getSelfUserId", List.of(1003L, 1004L), "bk", "hrpi_employee", Map.of()));
        // E001 has no direct superior, so the result is an empty list rather than null.
        assertEquals(List.of(), call("IHRPIPositionWorkFlowService", "getSuperiorId", List.of(1001L), "bk", "hrpi_employee", Map.of()));
    }
}
