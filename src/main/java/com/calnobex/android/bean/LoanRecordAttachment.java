package com.calnobex.android.bean;

/**
 * An attachment of a loan record.
 */
public class LoanRecordAttachment extends AttachmentsDetail {
}
