package vn.beldavex.tv365.db.source.network.facebook

import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative to the Retrofit base URL, and every call returns a Deferred, so a coroutine
 * call adapter must be registered. In the field lists %2C is an encoded comma, and
 * limit(1).summary(true) makes likes and comments return totals, not full lists. The overload with
 * after fetches the page that follows a Paging cursor. Comments are capped at 100 per request. The
 * feed post sends message and link as query parameters.
 */
interface ApiFacebook {
    /** Tìm thông tin cơ bản của fanpage
     * @param pageId id fanpage
     * @param access_token token
    */
    @GET("{id}?fields=name,description,picture,cover,fan_count")
    fun getInfoPage(@Path("id") pageId: String, @Query("access_token") access_token: String): Deferred<InfoPageResponse>

    /**Tìm danh sách video fanpage
     * @param idPage id fanpage
     * @param limit số lượng video muốn lấy
     * @param access_token token
     */
    @GET("{id}/videos?fields=likes.limit(1).summary(true)%2Cdescription%2Ccreated_time%2Cid%2Cicon%2Clength%2Cpicture%2Csource%2Ccomments.limit(1).summary(true)%2Cfrom%2Cformat")
    fun getDataVideoPage(@Path("id") idPage: String,
                         @Query("limit") limit: String,
                         @Query("access_token") access_token: String): Deferred<FacebookResponse>

    /** Tìm tiếp danh sách video fanpage phía sau
     * @param idPage id fanpage
     * @param limit số lượng video muốn lấy thêm
     * @param access_token
     * @param after con trỏ trang tiếp theo
     */
    @GET("{id}/videos?fields=likes.limit(1).summary(true)%2Cdescription%2Ccreated_time%2Cid%2Cicon%2Clength%2Cpicture%2Csource%2Ccomments.limit(1).summary(true)%2Cfrom%2Cformat")
    fun getDataVideoPage(@Path("id") idPage: String,
                         @Query("limit") limit: String,
                         @Query("access_token") access_token: String,
                         @Query("after") after: String): Deferred<FacebookResponse>

    /** Tìm thông tin 1 video cụ thể
     * @param videoId id video
     * @param access_token
     */
    @GET("{id}?fields=likes.limit(1).summary(true)%2Cdescription%2Ccreated_time%2Cid%2Cicon%2Clength%2Cpicture%2Csource%2Ccomments.limit(1).summary(true)%2Cfrom%2Cformat")
    fun getVideo(@Path("id") videoId: String, @Query("access_token") access_token: String): Deferred<FacebookData>

    /** Tìm Các bình luận của 1 fanpage
     *@param pageId id of page
     * @param access_token
     */
    @GET("{id}/comments?fields=created_time,message,from,id&limit=100")
    fun getComments(@Path("id") pageId: String, @Query("access_token") access_token: String): Deferred<CommentsResponse>

    /**
     * Đăng lên bảng tin facebook
     * @param message tiêu đề
     * @param link link
     * @param access_token
     */
    @POST("{id}/feed")
    fun pushToFacebook(@Path("id") id: String, @Query("message") message: String, @Query("link") link: String, @Query("access_token") access_token: String): Deferred<UploadNewsResponse>

}
