package com.syranor.opensource.android.modelrecord.configuration;

/** The configuration of a call about a list of models: loadList, refreshList. */
public class MultiRecordConfiguration extends BaseRecordConfiguration {
}
