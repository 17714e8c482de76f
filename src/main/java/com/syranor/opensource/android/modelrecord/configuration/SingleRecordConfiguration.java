package com.syranor.opensource.android.modelrecord.configuration;

/** The configuration of a call about one model: create, update, delete, load. */
public class SingleRecordConfiguration extends BaseRecordConfiguration {
}
