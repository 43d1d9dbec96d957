package com.seldano.tupianjiawenzi.utils;

/**
 * The name ImageAddTextActivity and ColorTextActivity use for FileUtil: the same folders, so their
 * drafts are listed with the others.
 */
public class FileTwoUtil extends FileUtil {
}
