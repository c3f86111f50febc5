/*
 * Exercises the host's HTTP gateway for three employee endpoints through HostTestSupport. Each
 * test reloads the seed data, posts one JSON body and checks only the failure answer: the status,
 * the errorCode and, where the gateway itself rejects the input, the message. The cases are a
 * blank employee number, a query type other than number or id, a batch over the size limit, and a
 * batch that repeats one employee number.
 */
package kd.hrmp.hrpi.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The host's gateway in front of the three controllers: parameter checking and the controllers' own
 * failure answers.
 */
class GatewayTest {

    /**
     * Template for one addemployee item with four %s slots. In order they are the empnumber, the
     * empentrel entrydate, the assignment adminorg_number and the empposorgrel posstatus_number;
     * every other field is fixed.
     */
    static final String EMPLOYEE = "{\"empnumber\":\"%s\",\"name\":\"测试\",\"gender_number\":\"1010_S\","
            + "\"nationality_number\":\"1010_S\",\"birthday\":\"1991-11-11\",\"bsed\":\"2020-01-01\",\"chgaction_number\":\"101010_S\","
            + "\"percontact\":{\"phone\":\"+86-18600000000\"},"
            + "\"perserlen\":{\"startdate\":\"2020-01-01\",\"enddate\":\"2999-12-31\",\"joincomdate\":\"2020-01-01\"},"
            + "\"empentrel\":{\"startdate\":\"2020-01-01\",\"enddate\":\"2999-12-31\",\"entrydate\":\"%s\","
            + "\"laborreltype_number\":\"1020_S\",\"laborrelstatus_number\":\"1010_S\"},"
            + "\"perregion\":{\"politicalstatus_number\":\"1030_S\"},"
            + "\"assignments\":[{\"startdate\":\"2020-01-01\",\"enddate\":\"2999-12-31\",\"adminorg_number\":\"%s\","
            + "\"org_number\":\"10000\",\"isprimary\":true,\"orgtype_number\":\"1010_S\"}],"
            + "\"empposorgrels\":[{\"chgaction_number\":\"101010_S\",\"adminorg_number\":\"10000\",\"posstatus_number\":\"%s\","
            + "\"postype_number\":\"1010_S\",\"startdate\":\"2020-01-01\",\"enddate\":\"2999-12-31\",\"isprimary\":true}]}";

    /** One employee for addemployee: its number, entry date, admin org number and position state number. */
    static String employee(String empNumber, String entryDate, String adminOrg, String postState) {
        // String.format fills the slots in parameter order, so the template must hold no other %
        // sign, since it would be read as a format specifier.
        return String.format(EMPLOYEE, empNumber, entryDate, adminOrg, postState);
    }

    @BeforeEach
    void setUp() {
        // Runs before every test so each one starts from the seed rows and not from what an
        // earlier test's posts stored.
        HostTestSupport.reset();
    }

    @Test
    void getDirectSuperiorWithoutNumbersFails() {
        // The only employee number is whitespace and the relation list is empty; the expected
        // hrpi.300001 failure shows a blank number counts as no number at all.
        JsonNode result = HostTestSupport.post("/openapi/employee/getDirectSuperior", "{\"empNumbers\":[\" \"],\"empPosOrgRelNumbers\":[]}");
        assertFalse(result.path("status").asBoolean());
        assertEquals("hrpi.300001", result.path("errorCode").asText());
    }

    @Test
    void queryDirectSuperiorChecksTheTypePattern() {
        // "name" matches neither allowed type, so the gateway answers with errorCode 400 and the
        // message that the query type can only be number or id.
        JsonNode result = HostTestSupport.post("/openapi/employee/queryDirectSuperior",
                "{\"type\":\"name\",\"dimension\":\"employee\",\"values\":[\"E003\"]}");
        assertEquals("400", result.path("errorCode").asText());
        assertEquals("查询类型只能是number或id", result.path("message").asText());
    }

    @Test
    void addEmployeeChecksTheBatchSize() {
        // Six identical items are one more than the five-item limit that the expected message
        // states, so the whole batch is refused with 400.
        String six = "[" + String.join(",", java.util.Collections.nCopies(6, employee("N1", "2020-01-01", "10000", "1010_S"))) + "]";
        JsonNode result = HostTestSupport.post("/openapi/employee/addemployee", six);
        assertEquals("400", result.path("errorCode").asText());
        assertEquals("新增员工信息不能为空且不能超过5条", result.path("message").asText());
    }

    @Test
    void addEmployeeRejectsRepeatedNumbersInOneBatch() {
        String one = employee("N1", "2020-01-01", "10000", "1010_S");
        // Two copies of the same employee: both entries in data are expected to fail with
        // hrpi.100001, each tagged with N1 as primarySign, so every repeated item is rejected and
        // not only the later one.
        JsonNode result = HostTestSupport.post("/openapi/employee/addemployee", "[" + one + "," + one + "]");
        assertFalse(result.path("status").asBoolean());
        assertEquals(2, result.path("data").size());
        for (JsonNode item : result.path("data")) {
            assertEquals("hrpi.100001", item.path("errorCode").asText());
            assertEquals("N1", item.path("primarySign").asText());
        }
    }
}
