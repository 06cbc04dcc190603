package com.company.project;

import com.brabeno.basetools.BaseAppContext;

/**
 * The application class named in the manifest.
 */
public class ApplicationContext extends BaseAppContext {
}
