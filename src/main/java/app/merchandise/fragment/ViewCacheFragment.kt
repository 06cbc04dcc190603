/*
 * Declares an AuthGuardFragment subclass that adds no members of its own.
 */
package app.merchandise.fragment

import app.base.ui.AuthGuardFragment

class ViewCacheFragment : AuthGuardFragment()
