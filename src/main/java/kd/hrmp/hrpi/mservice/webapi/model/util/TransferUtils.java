/*
 * Picks, by the runtime type of a request model part, the fixed set of field names that part
 * carries and the map from its base-data fields to the entity each refers to. Both lookups check
 * the known model classes with instanceof. A List is resolved by recursing on its first element.
 * All tables are static Guava immutable collections, shared by every caller, and fail on any
 * attempt to modify them. A separate map links entity numbers to the request keys used to store
 * the person id.
 */
package kd.hrmp.hrpi.mservice.webapi.model.util;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.hrmp.hrpi.mservice.webapi.model.request.EmployeeModel;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.Assignment;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.Empentrel;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.Empposorgrel;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.PerContact;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.PerRegion;
import kd.hrmp.hrpi.mservice.webapi.model.request.modelpart.PerSerlen;

/**
 * Only static lookups and constant tables; no instance state.
 */
public class TransferUtils {

	// 人员 属性Set
	private static final Set<String> EMPLOYEE_FIELD_SET = ImmutableSet.of("isprimary", "number", "empnumber",
			"globalperson", "name", "healthstatus", "marriagestatus", "procreatstatus", "childrennumber", "gender",
			"nationality", "birthday", "folk", "constellation", "nbloodtype", "height", "formername", "title", "enname",
			"symbolicanimals", "nameen", "nativelngname", "displayname", "marriageregistdate", "bsed");
	// LoadName->BaseData
	private static final Map<String, String> EMPLOYEE_BASEDATA_MAP = ImmutableMap.<String, String>builder()
			.put("healthstatus", "hbss_healthstatus").put("marriagestatus", "hbss_marriagestatus")
			.put("procreatstatus", "hbss_procreatstatus").put("gender", "hbss_sex")
			.put("nationality", "hbss_nationality").put("folk", "hbss_flok")
			.put("constellation", "hbss_constellation").put("nbloodtype", "hbss_bloodtype")
			.put("symbolicanimals", "hbss_zodiac").put("globalperson", "hrpi_globalperson")
			.build();

	// 人员扩展信息Set
	private static final Set<String> PERREGION_FIELD_SET = ImmutableSet.of("employee", "politicalstatus", "party",
			"joinpartydate", "nativeplace", "birthplace");
	/**
	 * Every key of each BASEDATA map is also in the matching FIELD set; the value names the entity
	 * whose records that field points to.
	 */
	private static final Map<String, String> PERREGION_BASEDATA_MAP = ImmutableMap.<String, String>builder()
			.put("politicalstatus", "hbss_politicalstatus").put("party", "hbss_party").build();
	// 联系方式
	private static final Set<String> PERCONTACT_FIELD_SET = ImmutableSet.of("employee", "phone", "otherphone",
			"peremail");
	// 任职经历
	private static final Set<String> ASSIGNMENT_FIELD_SET = ImmutableSet.of("employee", "startdate", "enddate",
			"adminorg", "org", "persongroup", "country", "isprimary", "orgtype", "businesstype", "enable");
	private static final Map<String, String> ASSIGNMENT_BASEDATA_MAP = ImmutableMap.<String, String>builder()
			.put("adminorg", "haos_adminorghrf7").put("org", "bos_org").put("persongroup", "hbss_empgroup")
			.put("country", "bd_country").put("orgtype", "haos_otclassify").put("businesstype", "hbss_bussinessfield")
			.build();
	// 业务任职经历
	private static final Set<String> EMPPOSORGREL_FIELD_SET = ImmutableSet.of("employee", "assignment", "number",
			"chgaction", "chgreason", "adminorg", "posstatus", "postype", "startdate", "enddate", "isprimary",
			"position", "job", "isinsystem", "contractworkplace", "workplace", "isexistprobation", "startprobation",
			"endprobation");
	/**
	 * contractworkplace and workplace map to the same entity; repeated values are allowed, but a
	 * repeated key would make build() throw when the class initialises.
	 */
	private static final Map<String, String> EMPPOSORGREL_BASEDATA_MAP = ImmutableMap.<String, String>builder()
			.put("chgaction", "hpfs_chgaction").put("chgreason", "hpfs_chgreason")
			.put("adminorg", "haos_adminorghrf7").put("posstatus", "hbss_poststate").put("postype", "hbss_postype")
			.put("position", "hbpm_positionhrf7").put("job", "hbjm_jobhr").put("contractworkplace", "hbss_workplace")
			.put("workplace", "hbss_workplace").build();
	/**
	 * The matching base-data map for this set is EMPENTREL_BASEDATA_MAP, declared further down.
	 */
	private static final Set<String> EMPENTREL_FIELD_SET = ImmutableSet.of("employee", "startdate", "enddate",
			"entrydate", "enterprise", "laborreltype", "laborrelstatus");
	// 人员司龄
	private static final Set<String> PERSERLEN_FIELD_SET = ImmutableSet.of("employee", "assignment", "firstjoincomdate",
			"joincomdate", "adjustcomtime", "iscontinueserviceyear", "startdate", "enddate", "comserviceadjyear",
			"joinworktime", "adjustworktime", "adjustworkage");
	/**
	 * PerContact and PerSerlen have no base-data map, so only their field sets exist.
	 */
	private static final Map<String, String> EMPENTREL_BASEDATA_MAP = ImmutableMap.<String, String>builder()
			.put("enterprise", "hbss_enterprise").put("laborreltype", "hbss_laborreltype")
			.put("laborrelstatus", "hbss_laborrelstatus").build();

	// map为了存入人员id字段，其中key值为关联的entityNumber，value为关联的请求union
	private static final Map<String, String> KEY_MAP = ImmutableMap.<String, String>builder()
			.put("hrpi_employee", "employee").put("hrpi_assignment", "assignment").build();

	/**
	 * 通过传递过来的数据的类型获取字段Set
	 */
	public static Set<String> getFieldSet(Object model) {
		// Null input gives null, not an empty set, so callers must null-check the result.
		if (model == null) {
			return null;
		}
		if (model instanceof PerRegion) {
			return PERREGION_FIELD_SET;
		}
		if (model instanceof PerContact) {
			return PERCONTACT_FIELD_SET;
		}
		if (model instanceof Empentrel) {
			return EMPENTREL_FIELD_SET;
		}
		if (model instanceof EmployeeModel) {
			return EMPLOYEE_FIELD_SET;
		}
		if (model instanceof Empposorgrel) {
			return EMPPOSORGREL_FIELD_SET;
		}
		if (model instanceof Assignment) {
			return ASSIGNMENT_FIELD_SET;
		}
		if (model instanceof PerSerlen) {
			return PERSERLEN_FIELD_SET;
		}
		// Only the first element decides, so a mixed list gets the set of its first element's
		// type. For example, [Assignment, Assignment] gives ASSIGNMENT_FIELD_SET. A list whose
		// first element is itself a list recurses one level deeper.
		if (model instanceof List) {
            List<?> list = (List<?>) model;
            // An empty list has no element to classify, so it is treated like an unknown type.
            if (list.isEmpty()) {
                return null;
            }
			return getFieldSet(list.get(0));
		}
		// Any type not listed above, including a list of such objects, gives null.
		return null;
	}

	/**
	 * 通过传递过来的数据的类型获取基础资料字段Map
	 */
	public static Map<String, String> getBaseDataMap(Object model) {
		if (model == null) {
			return null;
		}
		// Unlike getFieldSet, there is no PerContact or PerSerlen branch, so both fall through to
		// null even though they have field sets.
		if (model instanceof PerRegion) {
			return PERREGION_BASEDATA_MAP;
		}
		if (model instanceof Empentrel) {
			return EMPENTREL_BASEDATA_MAP;
		}
		if (model instanceof EmployeeModel) {
			return EMPLOYEE_BASEDATA_MAP;
		}
		if (model instanceof Empposorgrel) {
			return EMPPOSORGREL_BASEDATA_MAP;
		}
		if (model instanceof Assignment) {
			return ASSIGNMENT_BASEDATA_MAP;
		}
		// Same first-element rule as getFieldSet. A list of PerContact gives null here but
		// PERCONTACT_FIELD_SET there.
		if (model instanceof List) {
            List<?> list = (List<?>) model;
            if (list.isEmpty()) {
                return null;
            }
			return getBaseDataMap(list.get(0));
		}
		return null;
	}

	/**
	 * 获取关联关系字段map
	 */
	public static Map<String, String> getKeyMap() {
		// Returns the same immutable map on every call, keyed by entity number, with the request
		// key name as the value.
		return KEY_MAP;
	}
}
