package kd.hrmp.hrpi.mservice.webapi.model.constants;

/**
 * @description: 基础数据表单常量
 */
public interface BaseDataConstants {
    /**
     * 经营主体
     */
    String HBSS_ENTERPRISE = "hbss_enterprise";

    /**
     * 关系类型
     */
    String HBSS_LABORRELTYPE = "hbss_laborreltype";

    /**
     * 关系状态
     */
    String HBSS_LABORRELSTATUS = "hbss_laborrelstatus";

    /**
     * 行政组织
     */
    String HAOS_ADMINORGHRF7 = "haos_adminorghrf7";

    /**
     * 岗位状态
     */
    String HBSS_POSTSTATE = "hbss_poststate";

    /**
     * 岗位类型
     */
    String HBSS_POSTYPE = "hbss_postype";

    /**
     * 岗位
     */
    String HBPM_POSITIONHRF7 = "hbpm_positionhrf7";

    /**
     * 标准岗位
     */
    String HBPM_STPOSITION = "hbpm_stposition";

    /**
     * 职务
     */
    String HBJM_JOBHR = "hbjm_jobhr";

    /**
     * 健康状况
     */
    String HBSS_HEALTHSTATUS = "hbss_healthstatus";

    /**
     * 婚姻状况
     */
    String HBSS_MARRIAGESTATUS = "hbss_marriagestatus";

    /**
     * 生育状况
     */
    String HBSS_PROCREATSTATUS = "hbss_procreatstatus";

    /**
     * 性别
     */
    String HBSS_SEX = "hbss_sex";

    /**
     * 国籍
     */
    String HBSS_NATIONALITY = "hbss_nationality";

    /**
     * 民族
     */
    String HBSS_FLOK = "hbss_flok";

    /**
     * 星座
     */
    String HBSS_CONSTELLATION = "hbss_constellation";

    /**
     * 生肖
     */
    String HBSS_ZODIAC = "hbss_zodiac";

    /**
     * 政治面貌
     */
    String HBSS_POLITICALSTATUS = "hbss_politicalstatus";

    /**
     * 党派
     */
    String HBSS_PARTY = "hbss_party";

    /**
     * 企业工作地点
     */
    String HBSS_WORKPLACE = "hbss_workplace";

    /**
     * 国家
     */
    String BD_COUNTRY = "bd_country";

    /**
     * 员工群组
     */
    String HBSS_EMPGROUP = "hbss_empgroup";

    /**
     * 血型
     */
    String HBSS_BLOOD_TYPE = "hbss_bloodtype";

    /**
     * 组织架构
     */
    String BOS_ORG = "bos_org";

    /**
     * 组织分类
     */
    String HAOS_OTCLASSIFY = "haos_otclassify";

    /**
     * 变动操作
     */
    String HPFS_CHGACTION = "hpfs_chgaction";

    /**
     * 变动原因
     */
    String HPFS_CHGREASON = "hpfs_chgreason";

    /**
     * 业务领域
     */
    String HBSS_BUSINESSFIELD = "hbss_bussinessfield";
}
