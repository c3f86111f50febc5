/*
 * Checks direct-superior lookups through two open-API endpoints and three dispatch methods against
 * the reset seed. getDirectSuperior takes employee or relation numbers and returns, for each
 * number, rows describing the superior's employee, org, position, job, relation and report type.
 * queryDirectSuperior takes a type (number or id), a dimension and the values, and keys rows by
 * employee ID. The relation that ended in 2019 lets tests show that the query date chooses which
 * superior applies.
 */
package kd.hrmp.hrpi.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import kd.bos.servicehelper.DispatchServiceHelper;

/**
 * Direct superiors (seed: E003 and E004 report to E002, E002 and E005 to E001; E003 reported to E001
 * through a relation that ended in 2019).
 */
class DirectSuperiorTest {

    @BeforeEach
    void setUp() {
        HostTestSupport.reset();
    }

    /**
     * Posts a raw JSON body to the getDirectSuperior endpoint and returns the parsed response.
     */
    private static JsonNode getDirectSuperior(String body) {
        return HostTestSupport.post("/openapi/employee/getDirectSuperior", body);
    }

    /**
     * Builds the body by concatenation, with values inserted as raw JSON array text.
     */
    private static JsonNode queryDirectSuperior(String type, String dimension, String values) {
        return HostTestSupport.post("/openapi/employee/queryDirectSuperior",
                "{\"type\":\"" + type + "\",\"dimension\":\"" + dimension + "\",\"values\":" + values + "}");
    }

    @Test
    void getDirectSuperiorByEmployeeNumbers() {
        // Data is keyed by the requested employee number.
        JsonNode data = getDirectSuperior("{\"empNumbers\":[\"E003\",\"E005\"]}").path("data");
        JsonNode superior = data.path("E003").get(0);
        // queryRelNumber is E003's own relation, and superiorRelNumber is E002's relation.
        assertEquals("E003-R1", superior.path("queryRelNumber").asText());
        assertEquals("E002", superior.path("superiorEmpNumber").asText());
        assertEquals("李研", superior.path("superiorEmpName").asText());
        assertEquals("研发中心", superior.path("superiorAdminOrgName").asText());
        assertEquals("研发总监", superior.path("superiorPosName").asText());
        assertEquals("管理者", superior.path("superiorJobName").asText());
        assertEquals("E002-R1", superior.path("superiorRelNumber").asText());
        assertEquals("行政", superior.path("reportTypeName").asText());
        // E005 reports to E001.
        assertEquals("E001", data.path("E005").get(0).path("superiorEmpNumber").asText());
    }

    @Test
    void getDirectSuperiorByRelationNumbers() {
        // When relation numbers are given, those two numbers are the keys; E001, who has no
        // current superior in these tests, adds none.
        JsonNode data = getDirectSuperior("{\"empNumbers\":[\"E001\"],\"empPosOrgRelNumbers\":[\"E003-R1\",\"E002-R1\"]}").path("data");
        assertEquals(2, data.size());
        assertEquals("E003", data.path("E003-R1").get(0).path("queryEmpNumber").asText());
        assertEquals("E001", data.path("E002-R1").get(0).path("superiorEmpNumber").asText());
    }

    @Test
    void getDirectSuperiorNamesUnknownNumbers() {
        // One unknown number fails the whole request with hrpi.300003, naming X9, instead of
        // returning E003's superior.
        JsonNode result = getDirectSuperior("{\"empNumbers\":[\"E003\",\"X9\"]}");
        assertEquals("hrpi.300003", result.path("errorCode").asText());
        assertEquals("员工工号或任职编号不存在：X9。", result.path("message").asText());
    }

    @Test
    void superiorsFollowTheQueryDate() {
        // On 2010-01-01 E003 gets no entry.
        assertEquals(0, getDirectSuperior("{\"empNumbers\":[\"E003\"],\"queryDate\":\"2010-01-01\"}").path("data").size());
        // On 2019-06-30 the ended relation applies, giving E001 with report type 业务 instead of
        // E002 with 行政.
        JsonNode ended = getDirectSuperior("{\"empNumbers\":[\"E003\"],\"queryDate\":\"2019-06-30\"}").path("data").path("E003");
        assertEquals(1, ended.size());
        assertEquals("E001", ended.get(0).path("superiorEmpNumber").asText());
        assertEquals("业务", ended.get(0).path("reportTypeName").asText());
    }

    @Test
    void queryDirectSuperiorByEachDimension() {
        // Each case gives a type, a dimension and two values that identify E003 and E004 in that
        // dimension; every case must give the same answer.
        String[][] cases = {{"number", "employee", "[\"E003\",\"E004\"]"}, {"id", "employee", "[\"1003\",\"1004\"]"},
            {"number", "assignment", "[\"A1003\",\"A1004\"]"}, {"id", "assignment", "[\"2003\",\"2004\"]"},
            {"number", "empposorgrel", "[\"E003-R1\",\"E004-R1\"]"}, {"id", "empposorgrel", "[\"3003\",\"3004\"]"}};
        for (String[] c : cases) {
            JsonNode data = queryDirectSuperior(c[0], c[1], c[2]).path("data");
            assertEquals(2, data.size(), Arrays.toString(c));
            // Keys are employee IDs whatever dimension was queried, and rows use dotted keys such
            // as employee.id and employee.number.
            assertEquals(1002L, data.path("1003").get(0).path("employee.id").asLong(), Arrays.toString(c));
            assertEquals("E002", data.path("1004").get(0).path("employee.number").asText(), Arrays.toString(c));
        }
    }

    @Test
    void queryDirectSuperiorFailures() {
        // A code that does not resolve fails with hrpi.200003, listing the values in brackets.
        JsonNode unknown = queryDirectSuperior("number", "assignment", "[\"NOPE\"]");
        assertEquals("hrpi.200003", unknown.path("errorCode").asText());
        assertEquals("编码或ID不存在：[NOPE]。", unknown.path("message").asText());
        // A non-numeric id fails with errorCode 400 and names the bad value.
        JsonNode notNumeric = queryDirectSuperior("id", "employee", "[\"1003\",\"abc\"]");
        assertEquals("400", notNumeric.path("errorCode").asText());
        assertEquals("ID必须为数字，非法值：abc", notNumeric.path("message").asText());
    }

    @Test
    void superiorLookUpsThroughTheDispatch() {
        // With a null date, 1001 gets no entry and the keys follow the request order.
        Map<Long, List<Map<String, Object>>> byEmployee = DispatchServiceHelper.invokeService("IHRPIEmpSupRelService",
                "queryDirectSuperior", Arrays.asList(1003L, 1001L, 1005L), null);
        assertEquals(Arrays.asList(1003L, 1005L), List.copyOf(byEmployee.keySet()));
        assertEquals("E001", byEmployee.get(1005L).get(0).get("employee.number"));
        Map<Long, List<Map<String, Object>>> byRelation = DispatchServiceHelper.invokeService("IHRPIEmpSupRelService",
                "queryDirectSuperiorByEmpPosOrgRelId", Arrays.asList(3003L, 3006L), null);
        // 3006 gets no entry, and each row carries queryempposorgrel.id pointing back at the
        // queried relation.
        assertEquals(List.of(3003L), List.copyOf(byRelation.keySet()));
        assertEquals(3003L, byRelation.get(3003L).get(0).get("queryempposorgrel.id"));
        Map<Long, List<Map<String, Object>>> superiors = DispatchServiceHelper.invokeService("IHRPIEmpSupRelService",
                "querySuperiors", List.of(Map.of("employeeId", 1003L), Map.of("employeeId", 1003L, "date", "2019-06-30")));
        List<Object> superiorIds = superiors.get(1003L).stream().map(row -> row.get("employee.id")).toList();
        assertEquals(List.of(1002L, 1001L), superiorIds);
        assertEquals("业务", superiors.get(1003L).get(1).get("reporttype.name"));
    }
}
