/*
 * Turns a JSON response string into one EBookEntity, copying fields from the nested book object
 * and turning relative image and file paths into absolute addresses under the portal prefix.
 */
package com.eldero.android.product.rgapp.ebook.base;

import com.eldero.android.product.rgapp.ebook.bookmarket.entity.EBookEntity;

import org.json.JSONObject;

public class ParserJsonStrUtils {

    public static EBookEntity parserEBookEntities(String bookEntitiesStr) {
        EBookEntity bookEntity = new EBookEntity();
        try {
            JSONObject object = new JSONObject(bookEntitiesStr);
            String isSucess = object.optString("succ");
            // Only a response whose succ value is the text true is read; any other value yields an
            // entity with every field at its default.
            if("true".equals(isSucess)){
                // If bookslist is absent this object is null, the next line throws, and the catch
                // below returns the still-empty entity.
                JSONObject bookListObject = object.optJSONObject("bookslist");
                bookEntity.setBookid(bookListObject.optString("iid"));
                bookEntity.setName(bookListObject.optString("name"));
                bookEntity.setCreateTime(bookListObject.optLong("createTime"));
                bookEntity.setChangeTime(bookListObject.optLong("changeTime"));
                bookEntity.setOrderId(bookListObject.optInt("orderId"));
                bookEntity.setAuthor(bookListObject.optString("author"));
                bookEntity.setSpec(bookListObject.optString("spec"));
                bookEntity.setType(bookListObject.optInt("type"));
                bookEntity.setPid(bookListObject.optInt("pid"));
                bookEntity.setPicPath(bookListObject.optString("picPath"));
                String bigPath = bookListObject.optString("bigPath");
                // optString gives an empty string rather than null for a missing key; a path like
                // /img/a.jpg becomes the prefix plus img/a.jpg, while a path that already holds
                // the prefix or does not start with a slash stays as it is.
                if(bigPath != null && !bigPath.contains("http://app.example/portal/")){
                    if(bigPath.startsWith("/")){
                        bigPath = "http://app.example/portal/"+bigPath.substring(1);
                    }
                }
                bookEntity.setBigPath(bigPath);
                bookEntity.setFlag(bookListObject.optInt("flag"));
                String filePath = bookListObject.optString("filePath");
                if(filePath != null && !filePath.contains("http://app.example/portal/")){
                    if(filePath.startsWith("/")){
                        filePath = "http://app.example/portal/"+filePath.substring(1);
                    }
                }
                bookEntity.setFilePath(filePath);
                bookEntity.setIsparent(bookListObject.optBoolean("isparent"));
                bookEntity.setPname(bookListObject.optString("pname"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return bookEntity;
    }
}
