/*
 * Declares no members of its own, so it carries only what HomeCommonBean provides.
 */
package com.pelredor.zmt.bean;

public class HospitalBean extends HomeCommonBean {
}
