package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Only named in JlhbService/JlhbHttpMethods signatures; no screen in the project reads a field.
 */
public class ReportRecordRes {
}
