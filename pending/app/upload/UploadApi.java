package app.upload;

import c.b.r;

import e6.c0;
import e6.j0;

import h6.k0.k;
import h6.k0.n;
import h6.k0.p;
import h6.k0.q;

import io.venti.data.Response;
import io.venti.data.upload.UploadFileResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface UploadApi {
    @k
    @n("/upload")
    r<Response<HashMap<String, UploadFileResult>>> upload(@q Map<String, j0> parts, @p c0.b multipartFile);

    @k
    @n("/upload")
    r<Response<HashMap<String, UploadFileResult>>> uploadFiles(@q Map<String, j0> parts, @p List<c0.b> multipartFiles);
}
