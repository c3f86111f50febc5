/*
 * Carries personal contact data for a request: two phone strings, a personal email and the
 * employee id, through plain getters and setters. No format check is made, so the phone shape
 * shown in the example is not enforced.
 */
package kd.hrmp.hrpi.mservice.webapi.model.request.modelpart;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class PerContact implements Serializable,ModelPart {

	private static final long serialVersionUID = 9211747241391111658L;

	//此字段不用传，由系统赋值
    Long employee;
	
	/**
	 * Optional; any string, or null, is stored as given.
	 */
	@ApiParam(value="手机号码", example="+86-18600000000")
	String phone;
	
	@ApiParam(value="其他手机")
	String otherphone;
	
	@ApiParam(value="个人邮箱")
	String peremail;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getOtherphone() {
		return otherphone;
	}

	public void setOtherphone(String otherphone) {
		this.otherphone = otherphone;
	}

	public String getPeremail() {
		return peremail;
	}

	public void setPeremail(String peremail) {
		this.peremail = peremail;
	}

    public Long getEmployee() {
        return employee;
    }

    public void setEmployee(Long employee) {
        this.employee = employee;
    }
}
